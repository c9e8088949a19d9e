/*
 * Binds the activity_my_trust layout. The public constructor has mapBindings fill a four-slot
 * array: slot 0 is the root LinearLayout, slot 1 an ImageView, and slots 2 and 3 are the tab
 * layout and frame looked up by id. A dirty-flag word records what changed. executeBindings clears
 * the flags under the lock and, on a full invalidation, sets the click callback on the ImageView.
 * A click goes through that callback to _internalCallbackOnClick, which calls finish on the view
 * model when one is set.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.generated.callback.OnClickListener;
import com.torvetec.visitors.ui.mine.entrust.TrustViewModel;
import com.fenterio.flycotablayout.CommonTabLayout;

public class ActivityMyTrustBindingImpl extends ActivityMyTrustBinding implements OnClickListener.Listener
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; it is read and written only
     * inside synchronized (this).
     */
    private long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 of the bindings array receive the views with these ids; the constructor
        // reads slots 0 and 1 as the root LinearLayout and the ImageView.
        sViewsWithIds.put(R.id.commTabLayout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
    }
    
    public ActivityMyTrustBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 4 sizes the bindings array to hold slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ActivityMyTrustBindingImpl.sIncludes, ActivityMyTrustBindingImpl.sViewsWithIds));
    }
    
    private ActivityMyTrustBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CommonTabLayout)bindings[2], (FrameLayout)bindings[3]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mboundView1 = (ImageView)bindings[1]).setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick. The listener is created before
        // invalidateAll, so the first executeBindings never sets a null listener.
        this.mCallback1 = (View.OnClickListener)new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending bits, so a pending 0x1 is dropped;
            // executeBindings tests only 0x2.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Id 3 is the viewModel variable. Any other id returns false, telling the caller the value
        // was not applied.
        if (3 == variableId) {
            this.setViewModel((TrustViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setViewModel(@Nullable final TrustViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Flags are copied and cleared together under the lock, so changes that arrive during
        // binding set fresh bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TrustViewModel mViewModel = this.mViewModel;
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The model is read when the click happens, so a model set after binding is still used;
        // with no model the click does nothing.
        final TrustViewModel mViewModel = this.mViewModel;
        int viewModelPresent;
        if (mViewModel != null) {
            viewModelPresent = 1;
        }
        else {
            viewModelPresent = 0;
        }
        if (viewModelPresent != 0) {
            mViewModel.finish();
        }
    }
    
    /**
     * Returns false because this binding registers no observable fields (its local field count is
     * 0).
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
