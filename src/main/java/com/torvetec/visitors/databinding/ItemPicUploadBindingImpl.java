/*
 * Binds a PicItemViewModel to one picture-upload item layout of five views: a clickable add
 * container, a preview image, a delete image and a text view. Setting the view model or calling
 * invalidateAll marks dirty bits and requests a rebind. A change to the view model's picEntity
 * observable arrives through onFieldChange and marks its own bit. executeBindings takes and clears
 * the dirty bits under the object's lock, reads the picture entity, and applies click commands,
 * visibilities and the image URL. Click commands are reapplied only when the view model itself
 * changed or everything was invalidated, while visibility and image follow every change.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPicUploadBindingImpl extends ItemPicUploadBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views collected by id
     * alone, so every view is found by its binding index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views found by index in mapBindings: 0 is the root, 1 the add container, 2 the preview image
     * and 3 the text view; index 4 is the delete image, held as dimage in the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemPicUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of views to collect, filling indices 0 to 4 of the bindings array that
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPicUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, matching the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            );
        this.dimage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings finds all
        // views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings tests masks 0x6 and 0x7, so this
                // bit alone makes every view update on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, meaning one set but not yet consumed by executeBindings, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setViewModel reports through notifyPropertyChanged; other ids
        // return false so the caller knows the variable was not taken.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.im.ui.activity.PicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.im.ui.activity.PicItemViewModel ViewModel) {
        // The field is written outside the lock, then bit 0x2 marks the model as changed, so the
        // next pass rebinds click commands as well as visibility and image.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the picEntity observable registered in executeBindings; changes on any
            // other slot are reported as not handled.
            case 0 :
                return onChangeViewModelPicEntity((androidx.databinding.ObservableField<com.torvetec.visitors.im.ui.activity.PicEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPicEntity(androidx.databinding.ObservableField<com.torvetec.visitors.im.ui.activity.PicEntity> ViewModelPicEntity, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which rebinds visibility and image but not click commands;
        // other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set by another thread during this pass
        // for the following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPicEntityIsAddBtn = false;
        com.torvetec.visitors.im.ui.activity.PicEntity picEntityGet = null;
        boolean viewModelPicEntityIsUploaded = false;
        com.torvetec.visitors.im.ui.activity.PicItemViewModel viewModel = mViewModel;
        java.lang.String viewModelPicEntityPicUrl = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDelClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPerviewClick = null;
        int viewModelPicEntityGetIsUploadedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.torvetec.visitors.im.ui.activity.PicEntity> viewModelPicEntity = null;

        // Mask 0x7 covers a picEntity change (0x1), a new view model (0x2) and a full invalidate
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addClick
                    viewModelAddClick = viewModel.addClick;
                    // read viewModel.delClick
                    viewModelDelClick = viewModel.delClick;
                    // read viewModel.perviewClick
                    viewModelPerviewClick = viewModel.perviewClick;
                }
            }

                if (viewModel != null) {
                    // read viewModel.picEntity
                    viewModelPicEntity = viewModel.picEntity;
                }
                // Runs even when viewModelPicEntity is null, so the listener on slot 0 follows
                // whichever observable the current view model holds, and later changes reach
                // onFieldChange.
                updateRegistration(0, viewModelPicEntity);


                if (viewModelPicEntity != null) {
                    // read viewModel.picEntity.get()
                    picEntityGet = viewModelPicEntity.get();
                }


                // With no view model, no picEntity or an empty one, both flags stay false and the
                // URL stays null, so the item shows as a preview with no image source.
                if (picEntityGet != null) {
                    // read viewModel.picEntity.get().isUploaded()
                    viewModelPicEntityIsUploaded = picEntityGet.isUploaded();
                    // read viewModel.picEntity.get().picUrl
                    viewModelPicEntityPicUrl = picEntityGet.getPicUrl();
                    // read viewModel.picEntity.get().isAddBtn()
                    viewModelPicEntityIsAddBtn = picEntityGet.isAddBtn();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPicEntityIsUploaded) {
                        dirtyFlags |= 0x100L;
                    }
                else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPicEntityIsAddBtn) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
            }
                viewModelPicEntityGetIsUploadedViewGONEViewVISIBLE = ((viewModelPicEntityIsUploaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null view model the three commands stay null and are bound as null.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dimage, viewModelDelClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelAddClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelPerviewClick, false);
        }
        // Example: isAddBtn true and isUploaded false gives the add container VISIBLE, the preview
        // GONE and the text VISIBLE; isAddBtn false and isUploaded true gives the add container
        // GONE, the preview VISIBLE with picUrl loaded, and the text GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(((viewModelPicEntityIsAddBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView2.setVisibility(((viewModelPicEntityIsAddBtn) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.mboundView2, viewModelPicEntityPicUrl);
            this.mboundView3.setVisibility(viewModelPicEntityGetIsUploadedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
