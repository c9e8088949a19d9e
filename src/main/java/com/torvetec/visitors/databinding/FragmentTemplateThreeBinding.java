/*
 * Holds typed references to the views of the fragment_template_three layout and to the CardEntity
 * they display, and builds itself either by inflating that layout or by attaching to a view
 * already inflated from it. Each inflate or bind overload without a component forwards to the one
 * that takes DataBindingUtil's default component, which hands the layout id to ViewDataBinding.
 * The subclass implements setCardEntity and decides which views redraw, while callers read views
 * through the public final fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardEntity;

/**
 * Abstract because setCardEntity has no body here; the implementing class owns the dirty bits and
 * the rebind work that the setter triggers.
 */
public abstract class FragmentTemplateThreeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Written only by the subclass setter and returned unchanged by getCardEntity, so it stays null
   * until a card is set.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * Receives views already located in the inflated tree; _localFieldCount tells the base class how
   * many observable slots to reserve for change listeners.
   */
  protected FragmentTemplateThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgBg, RImageView imgHead, ImageView imgWeiChat,
      TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgWeiChat = imgWeiChat;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  @NonNull
  public static FragmentTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateThreeBinding>inflateInternal(inflater, R.layout.fragment_template_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateThreeBinding>inflateInternal(inflater, R.layout.fragment_template_three, null, false, component);
  }

  /**
   * The view must come from fragment_template_three, because the layout id passed along is how the
   * base class matches the view to this binding.
   */
  public static FragmentTemplateThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateThreeBinding)bind(component, view, R.layout.fragment_template_three);
  }
}
