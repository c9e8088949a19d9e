/*
 * Binds the fragment_article layout to typed view fields and an ArticleViewModel variable. The
 * static inflate and bind methods build or attach an instance through the data binding library,
 * and the subclass that fills the views supplies the setter. Callers inflate first and then call
 * setViewModel; after that, getViewModel returns that model.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenterio.flycotablayout.CommonTabLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.article.ArticleViewModel;

/**
 * Holds the views of fragment_article: the container the article pages are shown in and the
 * tab bar that switches them, plus its ArticleViewModel variable.
 */
public abstract class FragmentArticleBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so a binding keeps pointing at the
   * views of the one layout instance it was made for.
   */
  @NonNull
  public final CommonTabLayout commTabLayout;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Stays null until setViewModel runs. The subclass writes it there, and getViewModel only reads
   * it.
   */
  @Bindable
  protected ArticleViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values it watches; the subclass
   * passes 0.
   */
  protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout commTabLayout, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTabLayout = commTabLayout;
    this.flContent = flContent;
  }

  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot true the inflated layout is added to
    // root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleBinding>inflateInternal(inflater, R.layout.fragment_article, null, false, component);
  }

  public static FragmentArticleBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_article layout.
   */
  @Deprecated
  public static FragmentArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArticleBinding)bind(component, view, R.layout.fragment_article);
  }
}
