/*
 * Concrete binding for the share-words layout that exposes its views and holds only the view-model
 * variable. On the first pass, requested by invalidateAll in the constructor, it attaches the
 * back-button listener. It also gives both recycler views a linear layout manager and a vertical
 * line manager. The back listener routes through _internalCallbackOnClick, which reads the view
 * model at click time and calls finish on it. Setting a view model marks bit 0x1, which
 * executeBindings never tests, so that alone updates no view.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.generated.callback.OnClickListener;
import com.torvetec.visitors.ui.house.houseposter.HousePosterViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

@SuppressWarnings("unchecked")
public class ActivityShareWordsBindingImpl extends ActivityShareWordsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tv_title and tagFlowLayout have ids but no bindings, so they fill slots 4 and 5; slot 0 is
     * the root and slots 1 to 3 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tagFlowLayout, 5);
    }

    /**
     * Bit 0x1 is the view model and 0x2 is full invalidation; the value stays -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The only listener, with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback32;

    /**
     * mapBindings fills a 6-slot array, indexes 0 to 5.
     */
    public ActivityShareWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 0 means nothing observable is tracked, so onFieldChange always
     * returns false.
     */
    private ActivityShareWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags of the bound views, and setRootTag ties the root view to this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView1.setTag(null);
        this.recyclerView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, the only bit executeBindings tests, so each call reapplies
     * the one-time setup on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is accepted and routed to setViewModel; any other id returns false. A wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((HousePosterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1 and notifies property id 3; the rebind it requests changes no view, and the back
     * button uses the new model when clicked.
     */
    @Override
    public void setViewModel(@Nullable HousePosterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. Example: the constructor leaves 0x2, and 0x2 &
     * 0x2 is nonzero, so setup runs. A later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so
     * nothing runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HousePosterViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback32);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView1, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView1
                    , me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView2, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView2
                    , me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel
        HousePosterViewModel viewModel = mViewModel;
        // The source id is not checked because only one listener exists. A null model, before
        // setViewModel or after it is cleared, makes the back click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }


    }
}
//flag mapping
//flag 0 (0x1L): viewModel
//flag 1 (0x2L): null
