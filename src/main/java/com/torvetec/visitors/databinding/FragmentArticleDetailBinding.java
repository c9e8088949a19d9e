/*
 * Binds fragment_article_detail to its separator, source text and WebView fields, plus two
 * variables. One is an ArticleEntity whose title, source and publish time become text; the other
 * is an ArticleViewModel for the actions. The subclass implements both setters, and the getters
 * return the last value set, or null before that. Static inflate and bind methods create or attach
 * the binding.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.ui.mine.article.ArticleViewModel;

/**
 * Holds the views of fragment_article_detail that have an id. The article entity fills the
 * title, source and date texts; the view model supplies the back and share actions.
 */
public abstract class FragmentArticleDetailBinding extends ViewDataBinding {
  /**
   * tvLine and webview are found only by id and carry no expressions. tvSource is also written
   * from the entity's source.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final WebView webview;

  /**
   * Null until setArticleEntity runs; while it is null, the subclass passes null for the three
   * texts.
   */
  @Bindable
  protected ArticleEntity mArticleEntity;

  @Bindable
  protected ArticleViewModel mViewModel;

  /**
   * The views come from the subclass's bindings array, and the parameter order here fixes which
   * slot fills which field.
   */
  protected FragmentArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLine, TextView tvSource, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLine = tvLine;
    this.tvSource = tvSource;
    this.webview = webview;
  }

  public abstract void setArticleEntity(@Nullable ArticleEntity articleEntity);

  @Nullable
  public ArticleEntity getArticleEntity() {
    return mArticleEntity;
  }

  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params; with
    // true, the layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_article_detail, null, false, component);
  }

  public static FragmentArticleDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_article_detail layout.
   */
  @Deprecated
  public static FragmentArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArticleDetailBinding)bind(component, view, R.layout.fragment_article_detail);
  }
}
