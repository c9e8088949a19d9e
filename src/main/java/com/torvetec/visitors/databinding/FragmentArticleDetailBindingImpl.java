/*
 * Fills fragment_article_detail's binding. The back button gets a click callback, the share text
 * gets the view model's shareClick command, and three texts show the entity's title, publish time
 * and source. Each setter ORs its own bit into mDirtyFlags (0x1 for the entity, 0x2 for the view
 * model) and asks for a rebind; invalidateAll sets 0x4. executeBindings takes and clears the mask
 * under the lock, then touches only the views whose bits are set. The back callback reads the view
 * model at tap time and calls finish on it.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class FragmentArticleDetailBindingImpl extends FragmentArticleDetailBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the views with expressions (back, share, title, source, date), found by
        // tag; the separator and the WebView have ids only and take slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLine, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public FragmentArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: slot 0 is the root, slots 1 to 5 are found by tag, and slots
        // 6 and 7 come from sViewsWithIds. The casts below rely on these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the source text, which has an expression and so is found by tag, unlike the
        // separator and the WebView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvSource was located by tag like the private views, so its tag is cleared too.
        this.tvSource.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass binds the back listener, the share command and all three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every group because each mask in executeBindings includes it:
                // 0x4 & 0x5 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits, for example 0x1 after setArticleEntity, until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is articleEntity and 3 is viewModel
        if (2 == variableId) {
            setArticleEntity((com.torvetec.visitors.entity.ArticleEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.mine.article.ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticleEntity(@Nullable com.torvetec.visitors.entity.ArticleEntity ArticleEntity) {
        this.mArticleEntity = ArticleEntity;
        synchronized(this) {
            // Marks only the texts: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so the share
            // command is left as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torvetec.visitors.ui.mine.article.ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the share command: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero. The back
            // listener needs no rebind, because it reads the model on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears in one locked step, so a setter running during the pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String articleEntityTitle = null;
        java.lang.String articleEntityPublishTime = null;
        java.lang.String articleEntitySource = null;
        // The fields are read once into locals so the whole pass works from one entity and one
        // view model.
        com.torvetec.visitors.entity.ArticleEntity articleEntity = mArticleEntity;
        com.torvetec.visitors.ui.mine.article.ArticleViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareClick = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // Until the detail arrives the entity is null and the three texts stay empty.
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



                // With no view model the command stays null, and null is what onClickCommand
                // receives.
                if (viewModel != null) {
                    // read viewModel.shareClick
                    viewModelShareClick = viewModel.shareClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-pass bit attaches this listener, so it is set once and then kept.
            this.mboundView1.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelShareClick, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Under mask 0x5 all three texts are written together, so a new entity never leaves
            // one of them stale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, articleEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, articleEntityPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, articleEntitySource);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.mine.article.ArticleViewModel viewModel = mViewModel;



        // The single read into a local keeps a concurrent setViewModel(null) from causing a null
        // call. With no model, a tap does nothing.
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
