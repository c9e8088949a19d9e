/*
 * Binds the visitor log screen to a VisitorsLogViewModel and a GuestEntity, and watches three
 * observables: the view model's totalCountField and isGuestVisible, and the guest entity itself.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits under the lock, re-registers listeners on the current observables and writes only
 * the views whose masks match. The guest fills four text views and totalCountField fills one;
 * isGuestVisible sets the visibility of twelve views, and four view-model commands become click
 * handlers. A full pass also sets up the list and a close-button listener that calls the view
 * model's finish().
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ActivityVisitorLogBindingImpl extends ActivityVisitorLogBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 16 to 21, after the expression views in slots 0 to 15, which is
        // why mapBindings is asked for 22 slots.
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvNotGuest, 17);
        sViewsWithIds.put(R.id.tv_fwjl, 18);
        sViewsWithIds.put(R.id.tvTimes, 19);
        sViewsWithIds.put(R.id.tvTimes2, 20);
        sViewsWithIds.put(R.id.refreshLayout, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public ActivityVisitorLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVisitorLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used: 0 for totalCountField, 1 for isGuestVisible and 2 for
        // the guest entity. They match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            );
        this.btnClose.setTag(null);
        this.headImg.setTag(null);
        this.imgMsg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.topBg.setTag(null);
        this.tvBz.setTag(null);
        this.tvBzm.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTimes1.setTag(null);
        this.viewGray.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // mCallback47 exists before invalidateAll so that the first pass can attach it to
        // btnClose; its id 1 returns as sourceId on a click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every mask in executeBindings includes it (0x1b, 0x19,
                // 0x1a, 0x18, 0x14, 0x10). One pass therefore rewrites every view and registers
                // all observables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from a setter or from an observable callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.message.VisitorsLogViewModel) variable);
        }
        else if (4 == variableId) {
            setGuestEntity((com.torvetec.visitors.entity.GuestEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvetec.visitors.ui.message.VisitorsLogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1b, 0x19, 0x1a and 0x18 but not in 0x14. A new view model
            // therefore rereads its two observables and four commands and leaves the guest texts
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setGuestEntity(@Nullable com.torvetec.visitors.entity.GuestEntity GuestEntity) {
        // Registering in slot 2 before storing the field moves listening from the previous guest
        // to this one. Its later change notifications return through onFieldChange case 2.
        updateRegistration(2, GuestEntity);
        this.mGuestEntity = GuestEntity;
        synchronized(this) {
            // Bit 0x4 matters only to mask 0x14, the four guest text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; a true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalCountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsGuestVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeGuestEntity((com.torvetec.visitors.entity.GuestEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalCountField(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalCountField, int fieldId) {
        // Only fieldId 0 marks the text dirty; a notification for any other property id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGuestVisible(androidx.databinding.ObservableInt ViewModelIsGuestVisible, int fieldId) {
        // Bit 0x2 reaches only the visibility branch, through mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuestEntity(com.torvetec.visitors.entity.GuestEntity GuestEntity, int fieldId) {
        // Any whole-object notification from the guest rereads all four of its getters, not only
        // the one that changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen in one locked step, so bits set during the pass start a
            // new pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalCountField = null;
        androidx.databinding.ObservableInt viewModelIsGuestVisible = null;
        com.torvetec.visitors.ui.message.VisitorsLogViewModel viewModel = mViewModel;
        com.torvetec.visitors.entity.GuestEntity guestEntity = mGuestEntity;
        java.lang.String guestEntityCleintMobile = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand ViewModelCopyNameCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallClickCommand = null;
        java.lang.String guestEntityClientName = null;
        java.lang.String guestEntityClientNickName = null;
        java.lang.String guestEntityRemark = null;
        java.lang.String viewModelTotalCountFieldGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDxClickCommand = null;
        // The default 0 is View.VISIBLE. When the view model or its isGuestVisible is null, all
        // twelve views controlled by that branch are made visible.
        int viewModelIsGuestVisibleGet = 0;

        // 0x1b joins both observable bits with the view-model and full-pass bits, and the inner
        // masks split it. For example, a totalCountField change (0x1) matches 0x19 but not 0x1a,
        // so isGuestVisible is neither reread nor re-registered.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCountField
                        viewModelTotalCountField = viewModel.totalCountField;
                    }
                    // This runs even when the field is null, so a replaced or null view model
                    // stops the listening on the old field in slot 0.
                    updateRegistration(0, viewModelTotalCountField);


                    if (viewModelTotalCountField != null) {
                        // read viewModel.totalCountField.get()
                        viewModelTotalCountFieldGet = viewModelTotalCountField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGuestVisible
                        viewModelIsGuestVisible = viewModel.isGuestVisible;
                    }
                    // The same re-registration applies to slot 1, keeping the isGuestVisible
                    // callback tied to the current view model.
                    updateRegistration(1, viewModelIsGuestVisible);


                    if (viewModelIsGuestVisible != null) {
                        // read viewModel.isGuestVisible.get()
                        viewModelIsGuestVisibleGet = viewModelIsGuestVisible.get();
                    }
            }
        }
        // The commands are not registered as observables, so only a new view model or a full pass
        // rereads them.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.copyNameCommand
                    ViewModelCopyNameCommand = viewModel.copyNameCommand;
                    // read viewModel.editCommand
                    viewModelEditCommand = viewModel.editCommand;
                    // read viewModel.callClickCommand
                    viewModelCallClickCommand = viewModel.callClickCommand;
                    // read viewModel.dxClickCommand
                    viewModelDxClickCommand = viewModel.dxClickCommand;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // A null guest leaves all four strings null, so the four text views are set to
                // null text.
                if (guestEntity != null) {
                    // read guestEntity.clientMobile
                    guestEntityCleintMobile = guestEntity.getClientMobile();
                    // read guestEntity.clientName
                    guestEntityClientName = guestEntity.getClientName();
                    // read guestEntity.clientNickName
                    guestEntityClientNickName = guestEntity.getClientNickName();
                    // read guestEntity.remark
                    guestEntityRemark = guestEntity.getRemark();
                }
        }
        // These depend on no variable: the close listener, a linear layout manager and a vertical
        // line manager for the list are set once per full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClose.setOnClickListener(mCallback47);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        // The raw int goes straight to setVisibility, so isGuestVisible must hold a View
        // visibility constant.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.headImg.setVisibility(viewModelIsGuestVisibleGet);
            this.imgMsg.setVisibility(viewModelIsGuestVisibleGet);
            this.mboundView10.setVisibility(viewModelIsGuestVisibleGet);
            this.mboundView11.setVisibility(viewModelIsGuestVisibleGet);
            this.mboundView6.setVisibility(viewModelIsGuestVisibleGet);
            this.mboundView8.setVisibility(viewModelIsGuestVisibleGet);
            this.topBg.setVisibility(viewModelIsGuestVisibleGet);
            this.tvBz.setVisibility(viewModelIsGuestVisibleGet);
            this.tvBzm.setVisibility(viewModelIsGuestVisibleGet);
            this.tvName.setVisibility(viewModelIsGuestVisibleGet);
            this.tvPhone.setVisibility(viewModelIsGuestVisibleGet);
            this.viewGray.setVisibility(viewModelIsGuestVisibleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // All four handlers are replaced together when the view model changes; with a null
            // view model each command argument is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.headImg, viewModelEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgMsg, viewModelDxClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelCallClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvName, ViewModelCopyNameCommand, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, guestEntityRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, guestEntityClientNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, guestEntityCleintMobile);
            // tvName shows the client name and also carries copyNameCommand from the branch above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, guestEntityClientName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 means tvTimes1 updates on a totalCountField change, a new view model or a
            // full pass, but never on a guest change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes1, viewModelTotalCountFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.torvetec.visitors.ui.message.VisitorsLogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one callback, id 1, exists here, so sourceId is ignored. A click with no view model
        // set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCountField
        flag 1 (0x2L): viewModel.isGuestVisible
        flag 2 (0x4L): guestEntity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
