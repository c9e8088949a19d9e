/*
 * Exposes the five views of fragment_template_diy2 as final fields and offers static ways to get a
 * binding for that layout. A subclass such as FragmentTemplateDiy2BindingImpl fills the fields
 * once through the protected constructor. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which inflates or binds
 * R.layout.fragment_template_diy2 through the ViewDataBinding base.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

/**
 * Holds the views of fragment_template_diy2, the variant whose photo is moved and scaled by a
 * matrix. The layout declares no variable.
 */
public abstract class FragmentTemplateDiy2Binding extends ViewDataBinding {
  /**
   * Not the root: the binding's root view is the RelativeLayout that holds this layout, so
   * getRoot() and container are different views.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * FragmentTemplateDiy2BindingImpl passes 0 because nothing is observed.
   */
  protected FragmentTemplateDiy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgAdd, ImageView imgBg, ImageView imgWeiChat,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgAdd = imgAdd;
    this.imgBg = imgBg;
    this.imgWeiChat = imgWeiChat;
    this.tvTip = tvTip;
  }

  /**
   * With attachToRoot true and a non-null root, the new tree is added to root; otherwise root, if
   * given, only supplies layout parameters.
   */
  @NonNull
  public static FragmentTemplateDiy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateDiy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateDiy2Binding>inflateInternal(inflater, R.layout.fragment_template_diy2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentTemplateDiy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateDiy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateDiy2Binding>inflateInternal(inflater, R.layout.fragment_template_diy2, null, false, component);
  }

  public static FragmentTemplateDiy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_template_diy2 layout.
   */
  @Deprecated
  public static FragmentTemplateDiy2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateDiy2Binding)bind(component, view, R.layout.fragment_template_diy2);
  }
}
