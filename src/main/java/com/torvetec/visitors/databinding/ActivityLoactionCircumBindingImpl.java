/*
 * Connects a HouseAroundViewModel to a layout with a back image, a navigate text, a MapView and a
 * RecyclerView. The constructor maps five view slots and hands the map and list to the base class.
 * It then clears the views' layout tags and calls invalidateAll, so the first executeBindings pass
 * attaches every click handler. setViewModel only marks a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and applies only
 * the parts they select.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

/**
 * The back image routes its tap through the shared OnClickListener into _internalCallbackOnClick;
 * the navigate text runs viewModel.navigateClickCommand.
 */
public class ActivityLoactionCircumBindingImpl extends ActivityLoactionCircumBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapView and recyclerView have ids but no expression, so they follow the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor casts slot 3 to MapView and slot 4 to RecyclerView, so these
        // indices and those casts must change together.
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers

    public ActivityLoactionCircumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are the root, back image and navigate text found by tag, and 3 and 4
        // are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoactionCircumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback44 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Sets only 0x2. The 0x3 tests also match 0x2, so the first pass binds the back listener
        // and the navigate command, which stays null until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is viewModel.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.house.HouseAroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvetec.visitors.ui.house.HouseAroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending: with 0x2 still set from the constructor, 0x2 | 0x1 =
            // 0x3 and both blocks run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as the setters means a setter that runs
            // after this point re-marks its bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.ui.house.HouseAroundViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNavigateClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the command stays null, and the navigate text is bound to
                // that null command.
                if (viewModel != null) {
                    // read viewModel.navigateClickCommand
                    viewModelNavigateClickCommand = viewModel.navigateClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelNavigateClickCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.house.HouseAroundViewModel viewModel = mViewModel;



        // mViewModel is read at tap time, so the listener attached once still reaches a view model
        // set later, and a tap with none does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
