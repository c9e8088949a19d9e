/*
 * Binds the activity_pay_result layout. mapBindings fills slot 0 with the root LinearLayout and
 * slots 1 to 3 with the title, content and button found by id. The layout binds no expressions, so
 * executeBindings only resets the dirty flags. setViewModel just stores the model.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.MainViewModel;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }
    
    public ActivityPayResultBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ActivityPayResultBindingImpl.sIncludes, ActivityPayResultBindingImpl.sViewsWithIds));
    }
    
    private ActivityPayResultBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot numbers follow the static id map: btnOk is slot 3, tvContent slot 2 and tvTitle
        // slot 1.
        super(bindingComponent, root, 0, (Button)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 keeps hasPendingBindings true until executeBindings clears it.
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
        // Id 3 selects the view model; any other id is reported as not handled.
        if (3 == variableId) {
            this.setViewModel((MainViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setViewModel(@Nullable final MainViewModel mViewModel) {
        // Only stores the model. No dirty bit is set, no property change is sent and no rebind is
        // requested, so nothing on screen follows from this call.
        this.mViewModel = mViewModel;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The copy is never read. Resetting to 0 is what makes hasPendingBindings return false
            // afterwards.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
