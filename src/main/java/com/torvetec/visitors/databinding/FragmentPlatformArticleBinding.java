/*
 * Declares typed access to the fragment_platform_article layout: an input field, a list, its
 * refresh container and a top bar, plus a bindable ArticleViewModel. The constructor stores the
 * four views passed in by a subclass, which also implements setViewModel. Instances come from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.article.ArticleViewModel;

public abstract class FragmentPlatformArticleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ArticleViewModel mViewModel;

  /**
   * Assigns the four views in parameter order, so a subclass must pass them in exactly this order.
   */
  protected FragmentPlatformArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewTop = viewTop;
  }

  public abstract void setViewModel(@Nullable ArticleViewModel ViewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentPlatformArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlatformArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlatformArticleBinding>inflateInternal(inflater, R.layout.fragment_platform_article, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlatformArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the view to a container.
   */
  @Deprecated
  @NonNull
  public static FragmentPlatformArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlatformArticleBinding>inflateInternal(inflater, R.layout.fragment_platform_article, null, false, component);
  }

  public static FragmentPlatformArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout and casts the base class result to this type.
   */
  @Deprecated
  public static FragmentPlatformArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlatformArticleBinding)bind(component, view, R.layout.fragment_platform_article);
  }
}
