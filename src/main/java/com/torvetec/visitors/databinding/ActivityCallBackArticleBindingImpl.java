/*
 * Binds activity_call_back_article to data. It copies an ArticleEntity's title, publish time and
 * source into three TextViews and wires the back-call and end-call buttons to commands read from a
 * CallBackViewModel. Pending work is tracked as bits in mDirtyFlags: each setter ORs in its bit
 * and requests a rebind. executeBindings later takes and clears the mask under the instance lock
 * and touches only the views tied to the bits that were set. The back button goes through an
 * OnClickListener stub that calls back into _internalCallbackOnClick, which finishes the current
 * view model.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class ActivityCallBackArticleBindingImpl extends ActivityCallBackArticleBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. Slot 0 (the root) and slots 1 to 6 are the expression-bound views, which are
        // read from the array directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.tvTopTitle, 8);
        sViewsWithIds.put(R.id.tvLine, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.tvTip, 12);
        sViewsWithIds.put(R.id.llBtn, 13);
        sViewsWithIds.put(R.id.tvSource, 14);
        sViewsWithIds.put(R.id.tvDate, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public ActivityCallBackArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 16-slot array, indices 0 to 15, where 15 is the
        // highest slot used (tvDate).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCallBackArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the order the parent constructor expects, so slot 11 (R.id.bottom)
        // becomes bottom and slot 1 becomes btnBack. Local field count is 0 because no observable
        // fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[10]
            );
        // Clears the binding tags the layout put on expression-bound views, so those tags are not
        // left for other code that reads getTag.
        this.btnBack.setTag(null);
        this.btnBackCall.setTag(null);
        this.btnEndCall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate1.setTag(null);
        this.tvSource1.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view later.
        setRootTag(root);
        // listeners
        mCallback52 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings sees the 0x4 bit once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 drives the btnBack listener, and both the 0x5 and
                // 0x6 masks in executeBindings include it, so a full invalidate also refreshes the
                // entity text and the commands.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll call and the next executeBindings, which
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the same property ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setArticleEntity((com.torvetec.visitors.entity.ArticleEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.message.callback.CallBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers of property 2. The views change only on the next
     * executeBindings, not within this call.
     */
    public void setArticleEntity(@Nullable com.torvetec.visitors.entity.ArticleEntity ArticleEntity) {
        this.mArticleEntity = ArticleEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern as setArticleEntity, with bit 0x2 and property id 3.
     */
    public void setViewModel(@Nullable com.torvetec.visitors.ui.message.callback.CallBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleEntityTitle = null;
        java.lang.String articleEntityPublishTime = null;
        java.lang.String articleEntitySource = null;
        com.torvetec.visitors.entity.ArticleEntity articleEntity = mArticleEntity;
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEndCallCommand = null;

        // 0x5 is the entity bit 0x1 or the invalidate bit 0x4. After only setArticleEntity the
        // flags are 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the text views
        // update.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves all three strings null, so the title, source and date views
                // are set to null text.
                if (articleEntity != null) {
                    // read articleEntity.title
                    articleEntityTitle = articleEntity.getTitle();
                    // read articleEntity.publishTime
                    articleEntityPublishTime = articleEntity.getPublishTime();
                    // read articleEntity.source
                    articleEntitySource = articleEntity.getSource();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model both commands stay null and are passed to onClickCommand as
                // null.
                if (viewModel != null) {
                    // read viewModel.callCommand
                    viewModelCallCommand = viewModel.callCommand;
                    // read viewModel.endCallCommand
                    viewModelEndCallCommand = viewModel.endCallCommand;
                }
        }
        // Only invalidateAll sets 0x4, so the back button listener is attached on a full
        // invalidate and not on every setter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBack.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both call buttons are rebound whenever the view model changes or after
            // invalidateAll.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBackCall, viewModelCallCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnEndCall, viewModelEndCallCommand, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate1, articleEntityPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource1, articleEntitySource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, articleEntityTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;



        // The click is ignored while no view model is set, since finish needs one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
