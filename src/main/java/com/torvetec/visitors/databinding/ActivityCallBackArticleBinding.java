/*
 * Holds typed references to the views of the activity_call_back_article layout, plus two bindable
 * variables (an ArticleEntity and a CallBackViewModel) that ActivityCallBackArticleBindingImpl
 * pushes into those views. Callers obtain an instance through the static inflate or bind methods,
 * which resolve the layout resource through ViewDataBinding. They then supply data through the
 * abstract setters. The getters only return whatever the subclass setters last stored in the
 * protected fields.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.ui.message.callback.CallBackViewModel;

public abstract class ActivityCallBackArticleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBackCall;

  @NonNull
  public final TextView btnEndCall;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSource1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final WebView webview;

  @Bindable
  protected ArticleEntity mArticleEntity;

  @Bindable
  protected CallBackViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names, not in layout order, and each one
   * is assigned to the final field of the same name. A subclass must therefore pass them in
   * exactly this sequence. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityCallBackArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView btnBack, TextView btnBackCall, TextView btnEndCall,
      LinearLayout llBtn, RelativeLayout top, TextView tvDate, TextView tvDate1, TextView tvLine,
      TextView tvSource, TextView tvSource1, TextView tvTip, TextView tvTitle, TextView tvTopTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnBackCall = btnBackCall;
    this.btnEndCall = btnEndCall;
    this.llBtn = llBtn;
    this.top = top;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvLine = tvLine;
    this.tvSource = tvSource;
    this.tvSource1 = tvSource1;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.webview = webview;
  }

  /**
   * Abstract so the subclass can store the value, mark it dirty and schedule a rebind;
   * getArticleEntity reads the field that implementation writes.
   */
  public abstract void setArticleEntity(@Nullable ArticleEntity articleEntity);

  /**
   * Returns the stored field as is, so it stays null until setArticleEntity has been given a
   * non-null entity.
   */
  @Nullable
  public ArticleEntity getArticleEntity() {
    return mArticleEntity;
  }

  public abstract void setViewModel(@Nullable CallBackViewModel viewModel);

  @Nullable
  public CallBackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so any app-wide DataBindingComponent set there
   * applies to this layout too.
   */
  @NonNull
  public static ActivityCallBackArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBackArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_call_back_article into root, attaching only when attachToRoot is
    // true, and returns the binding for that layout cast to this type.
    return ViewDataBinding.<ActivityCallBackArticleBinding>inflateInternal(inflater, R.layout.activity_call_back_article, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and is not attached, so the caller must place the
   * returned root view itself, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityCallBackArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBackArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallBackArticleBinding>inflateInternal(inflater, R.layout.activity_call_back_article, null, false, component);
  }

  public static ActivityCallBackArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBackArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast only holds if the view came from
    // activity_call_back_article.
    return (ActivityCallBackArticleBinding)bind(component, view, R.layout.activity_call_back_article);
  }
}
