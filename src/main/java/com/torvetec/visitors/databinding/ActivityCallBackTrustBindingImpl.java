/*
 * Binds a trust call-back screen to a house entity and a view model. The entity's name fills the
 * title, the view model's commands drive the two call buttons, and a close button routes its
 * clicks back through this class to the view model. Setters record dirty bits and request a
 * rebind, and executeBindings rewrites only what those bits select. The close listener is built
 * once in the constructor and attached during the first full pass.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.ui.message.callback.CallBackViewModel;

/**
 * Implements the Listener interface so that one click callback object can call back into this
 * binding with a source id.
 */
public class ActivityCallBackTrustBindingImpl extends ActivityCallBackTrustBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 5 to 10 hold views found by id. Slots 0 to 4 are the root, the close button, the
        // title and the two call buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.llBtn, 8);
        sViewsWithIds.put(R.id.tvSource, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    /**
     * mapBindings fills an 11-slot array by walking the root tree once.
     */
    public ActivityCallBackTrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCallBackTrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the marker tags of the views that were located by tag, once each one is in its
        // field.
        this.btnBackCall.setTag(null);
        this.btnClose.setTag(null);
        this.btnEndCall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // The listener is created before this call, so the first pass, which always has bit 0x4
        // set, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is not tied to any variable; every mask below that must run on a full refresh
            // includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 1 and 3 are known here; any other id returns false, and no community variable
        // exists in this layout.
        if (1 == variableId) {
            setHouseEntity((NewHouseEntity) variable);
        } else if (3 == variableId) {
            setViewModel((CallBackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHouseEntity(@Nullable NewHouseEntity HouseEntity) {
        this.mHouseEntity = HouseEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CallBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Takes a snapshot and clears the flags under the lock, so changes made during the pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.entity.NewHouseEntity houseEntity = mHouseEntity;
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        java.lang.String houseEntityName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEndCallCommand = null;

        // 0x5 is the house bit plus the full-refresh bit. After only setViewModel the flags are
        // 0x2, 0x2 & 0x5 is 0, and the title stays unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            if (houseEntity != null) {
                // read houseEntity.name
                houseEntityName = houseEntity.getName();
            }
        }
        // 0x6 is the view-model bit plus the full-refresh bit. A null view model yields null
        // commands for both buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.callCommand
                viewModelCallCommand = viewModel.callCommand;
                // read viewModel.endCallCommand
                viewModelEndCallCommand = viewModel.endCallCommand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBackCall, viewModelCallCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnEndCall, viewModelEndCallCommand, false);
        }
        // The close listener depends on no variable, so it is attached only on a full refresh,
        // normally the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback55);
        }
        // A null entity leaves houseEntityName null, so the title is set from null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, houseEntityName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // the close button finishes the screen through the view model
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        // The view model is read when the click happens, not when the listener was attached, so a
        // view model set later is used. If none is set, the click does nothing, and sourceId is
        // not consulted because only one listener feeds this method.
        if (viewModel != null) {
            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
