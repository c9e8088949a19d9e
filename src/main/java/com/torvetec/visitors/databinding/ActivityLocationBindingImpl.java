/*
 * Connects a LocationViewModel to a layout with a back image, a location text, a confirm button
 * and a MapView. Construction clears the views' layout tags, creates one click callback and marks
 * the binding fully dirty. setViewModel adds bit 0x1 and requests a rebind. Each executeBindings
 * pass binds both commands when bit 0x1 or 0x2 is set, but attaches the back listener only on a
 * full invalidation.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.editcard.LocationViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_location: the back icon to finish(), the current-location label to locationClick
 * and the confirm button to okClick. LocationActivity drives the map and shows the button.
 */
public class ActivityLocationBindingImpl extends ActivityLocationBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only mapView is located by id; btnOk is not listed here, so it fills slot 3 from its
        // layout tag.
        sViewsWithIds.put(R.id.mapView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0–3 from layout tags, 4 is mapView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields. The base class stores btnOk from slot 3 and mapView from slot 4
        // before the tags below are cleared.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (MapView) bindings[4]
            );
        // btnOk was assigned by the base constructor, so its tag is cleared through the inherited
        // field.
        this.btnOk.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 alone, which both tests in executeBindings accept, so the first pass
        // attaches all three click handlers.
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
            // The initial all-ones value counts as pending, as does any bit a setter added since
            // the last pass.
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
            // Any type other than LocationViewModel for id 3 throws ClassCastException here.
            setViewModel((LocationViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns only the command block. The back listener block needs bit 0x2 and is
            // not repeated.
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // marks a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationViewModel viewModel = mViewModel;
        BindingCommand viewModelLocationClick = null;
        BindingCommand viewModelOkClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves both commands null, so both views are bound to null
                // commands.
                if (viewModel != null) {
                    // read viewModel.locationClick
                    viewModelLocationClick = viewModel.locationClick;
                    // read viewModel.okClick
                    viewModelOkClick = viewModel.okClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.btnOk, viewModelOkClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelLocationClick, false);
        }
        // The listener need not be reattached for a new view model, because the callback reads
        // mViewModel on each tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LocationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A tap before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
