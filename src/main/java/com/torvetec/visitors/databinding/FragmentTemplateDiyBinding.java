/*
 * Exposes the five views of fragment_template_diy as final fields and supplies the static
 * factories for that layout. A subclass such as FragmentTemplateDiyBindingImpl calls the protected
 * constructor once and stores the views it found in the inflated tree. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and hand it to the deprecated overload of
 * the same shape. That overload does the work against R.layout.fragment_template_diy in the
 * ViewDataBinding base.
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
 * Holds the views of fragment_template_diy: the picked photo, the add button with its tip, and
 * the QR code shown over the photo. The layout declares no variable.
 */
public abstract class FragmentTemplateDiyBinding extends ViewDataBinding {
  /**
   * Distinct from the binding root: in the inflated tree it sits inside the RelativeLayout that
   * the subclass stores as slot 0.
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
   * The subclass passes 0 for _localFieldCount, as the layout has no observable fields for the
   * base class to watch.
   */
  protected FragmentTemplateDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * When attachToRoot is true and root is non-null, the inflated tree is added to root; otherwise
   * root, if given, only supplies layout parameters.
   */
  @NonNull
  public static FragmentTemplateDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateDiyBinding>inflateInternal(inflater, R.layout.fragment_template_diy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateDiyBinding>inflateInternal(inflater, R.layout.fragment_template_diy, null, false, component);
  }

  public static FragmentTemplateDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_template_diy layout.
   */
  @Deprecated
  public static FragmentTemplateDiyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateDiyBinding)bind(component, view, R.layout.fragment_template_diy);
  }
}
