/*
 * Declares the view fields and the view-model variable for the share-words layout, and offers
 * static factories that inflate or bind that layout. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_share_words and casts the result.
 * A concrete subclass fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.torvetec.visitors.ui.house.houseposter.HousePosterViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityShareWordsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static ActivityShareWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShareWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityShareWordsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvetec.visitors.R.layout.activity_share_words, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ActivityShareWordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityShareWordsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvetec.visitors.R.layout.activity_share_words, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating one; the cast assumes the view was
     * inflated from activity_share_words.
     */
    public static ActivityShareWordsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShareWordsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityShareWordsBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.torvetec.visitors.R.layout.activity_share_words);
    }

    /**
     * Stores the views the subclass found; _localFieldCount goes to ViewDataBinding as the number
     * of observable fields to track.
     */
    protected ActivityShareWordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recyclerView1
        , androidx.recyclerview.widget.RecyclerView recyclerView2
        , com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.tagFlowLayout = tagFlowLayout;
        this.tvTitle = tvTitle;
    }
    @Bindable
    protected HousePosterViewModel mViewModel;

    public abstract void setViewModel(@Nullable HousePosterViewModel viewModel);

    /**
     * Returns the last view model set, or null before one is set.
     */
    @Nullable
    public HousePosterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
}
