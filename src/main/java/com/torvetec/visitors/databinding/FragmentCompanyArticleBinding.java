/*
 * Every static inflate and bind method funnels into ViewDataBinding with
 * R.layout.fragment_company_article. The short forms fill in DataBindingUtil's default component.
 * The subclass hands the constructor its views already cast from its slot array, and it writes the
 * view model that getViewModel returns.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.article.ArticleViewModel;

/**
 * Holds the views of fragment_company_article that have an id, plus its single ArticleViewModel
 * variable.
 */
public abstract class FragmentCompanyArticleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected ArticleViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the three views arrive
   * already cast from the subclass's slot array.
   */
  protected FragmentCompanyArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation in this document stores the value in mViewModel, flags it dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompanyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentCompanyArticleBinding>inflateInternal(inflater, R.layout.fragment_company_article, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the view comes back detached, and the caller must add it.
    return ViewDataBinding.<FragmentCompanyArticleBinding>inflateInternal(inflater, R.layout.fragment_company_article, null, false, component);
  }

  public static FragmentCompanyArticleBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil holds as default, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_company_article layout.
   */
  @Deprecated
  public static FragmentCompanyArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompanyArticleBinding)bind(component, view, R.layout.fragment_company_article);
  }
}
