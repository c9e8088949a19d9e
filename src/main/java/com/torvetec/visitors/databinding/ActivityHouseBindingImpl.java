/*
 * Connects the activity_house views to a HouseViewModel. Four ObservableInt fields drive the
 * visibility of ivClear and the three name labels, four commands handle their clicks, and ivBack
 * finishes through the view model. mDirtyFlags bits are 0x1 inputSellVisible, 0x2
 * closeIconVisible, 0x4 inputNewVisible, 0x8 inputRentVisible, 0x10 new view model and 0x20 full
 * refresh. Observable callbacks and setViewModel set bits and request a rebind; executeBindings
 * takes and clears them under the lock and updates only the views whose bits are set.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class ActivityHouseBindingImpl extends ActivityHouseBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 are views found by id; slots 0 to 5 are read directly in the constructor.
        sViewsWithIds.put(R.id.search_bg, 6);
        sViewsWithIds.put(R.id.commTabLayout, 7);
        sViewsWithIds.put(R.id.fl_change, 8);
    }
    /**
     * All bits start set so hasPendingBindings is true until invalidateAll replaces them with
     * 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivClear;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ActivityHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable registrations, ids 0 to 3, in executeBindings. Each
        // cast relies on its slot holding that view type.
        super(bindingComponent, root, 4
            , (com.fenterio.flycotablayout.CommonTabLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[5];
        this.ivClear.setTag(null);
        this.tvNewName.setTag(null);
        this.tvRentName.setTag(null);
        this.tvSellName.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34,
                // 0x38, 0x20), so a full refresh rereads and reapplies everything.
                mDirtyFlags = 0x20L;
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
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.house.HouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.house.HouseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 passes every mask except the 0x20-only one, so a new model rereads commands and
            // all four visibilities but does not reattach the ivBack listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here must match the updateRegistration slots in executeBindings: 0 sell, 1 close
        // icon, 2 new, 3 rent. Each handler sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputSellVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCloseIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelInputNewVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelInputRentVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputSellVisible(androidx.databinding.ObservableInt ViewModelInputSellVisible, int fieldId) {
        // Only fieldId 0 marks this value dirty; other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseIconVisible(androidx.databinding.ObservableInt ViewModelCloseIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputNewVisible(androidx.databinding.ObservableInt ViewModelInputNewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputRentVisible(androidx.databinding.ObservableInt ViewModelInputRentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes flagged during this pass survive for the
            // next one.
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.ui.house.HouseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelInputSellVisible = null;
        int viewModelInputSellVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelCloseIconVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInputRentClick = null;
        int viewModelCloseIconVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelInputNewVisible = null;
        int viewModelInputNewVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelInputRentVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInputSellClick = null;
        int viewModelInputRentVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInputNewClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearInputClick = null;

        // 0x3f covers every flag, so any change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Commands are reread only for a new model or a full refresh; a visibility-only change
            // skips this.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputRentClick
                        viewModelInputRentClick = viewModel.inputRentClick;
                        // read viewModel.inputSellClick
                        viewModelInputSellClick = viewModel.inputSellClick;
                        // read viewModel.inputNewClick
                        viewModelInputNewClick = viewModel.inputNewClick;
                        // read viewModel.clearInputClick
                        viewModelClearInputClick = viewModel.clearInputClick;
                    }
            }
            // Each visibility mask combines its own bit with 0x10 and 0x20. Example: if only
            // closeIconVisible changes, flags are 0x2, so only the 0x32 blocks run. The other
            // three values stay 0, but their setVisibility calls below are skipped too.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSellVisible
                        viewModelInputSellVisible = viewModel.inputSellVisible;
                    }
                    // Points observer slot 0 at the current observable, or clears it when null, so
                    // a replaced model's observable stops triggering rebinds.
                    updateRegistration(0, viewModelInputSellVisible);


                    // Without a model or observable the value stays 0, which is View.VISIBLE.
                    if (viewModelInputSellVisible != null) {
                        // read viewModel.inputSellVisible.get()
                        viewModelInputSellVisibleGet = viewModelInputSellVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeIconVisible
                        viewModelCloseIconVisible = viewModel.closeIconVisible;
                    }
                    updateRegistration(1, viewModelCloseIconVisible);


                    if (viewModelCloseIconVisible != null) {
                        // read viewModel.closeIconVisible.get()
                        viewModelCloseIconVisibleGet = viewModelCloseIconVisible.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputNewVisible
                        viewModelInputNewVisible = viewModel.inputNewVisible;
                    }
                    updateRegistration(2, viewModelInputNewVisible);


                    if (viewModelInputNewVisible != null) {
                        // read viewModel.inputNewVisible.get()
                        viewModelInputNewVisibleGet = viewModelInputNewVisible.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputRentVisible
                        viewModelInputRentVisible = viewModel.inputRentVisible;
                    }
                    updateRegistration(3, viewModelInputRentVisible);


                    if (viewModelInputRentVisible != null) {
                        // read viewModel.inputRentVisible.get()
                        viewModelInputRentVisibleGet = viewModelInputRentVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The back listener is attached only on a full refresh, since it does not depend on
            // the view model.
            this.ivBack.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivClear.setVisibility(viewModelCloseIconVisibleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All four commands are rebound together; with a null view model, null commands are
            // passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClear, viewModelClearInputClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNewName, viewModelInputNewClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRentName, viewModelInputRentClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSellName, viewModelInputSellClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvNewName.setVisibility(viewModelInputNewVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.tvRentName.setVisibility(viewModelInputRentVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvSellName.setVisibility(viewModelInputSellVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.house.HouseViewModel viewModel = mViewModel;



        // Clicks are ignored while no view model is set; sourceId is not checked because only one
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
}
