/*
 * Holds the web page screen's three id-mapped views and its view model without binding any
 * expression to them. The constructor maps the inflated tree into four slots, hands slots 1 to 3
 * to the base, tags the root and requests a first pass. executeBindings only clears the dirty
 * bits, because no view depends on the view model. hasPendingBindings reads those bits under the
 * same instance lock to report whether a pass is still due.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding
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
        // Slots 1 to 3; slot 0 is the root LinearLayout, so mapBindings is given 4.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTopTitle, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }
    
    public ActivityWebviewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ActivityWebviewBindingImpl.sIncludes, ActivityWebviewBindingImpl.sViewsWithIds));
    }
    
    /**
     * A local field count of 0 means no observables are watched, so onFieldChange always returns
     * false.
     */
    private ActivityWebviewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (WebView)bindings[3]);
        // Starts with every bit set; the invalidateAll call just below narrows this to the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses, and it marks a full rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the bits.
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // 3 is the only variable id this layout takes; any other id returns false.
        if (3 == variableId) {
            this.setViewModel((BaseViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setViewModel(@Nullable final BaseViewModel mViewModel) {
        // No expression reads the view model, so it is only stored.
        this.mViewModel = mViewModel;
    }
    
    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass; afterwards hasPendingBindings reports false.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
