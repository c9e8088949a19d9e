/*
 * Holds typed references to the views of the fragment_template_two layout and the CardEntity shown
 * in them, and offers static factories that either inflate that layout or attach to a view already
 * built from it. The inflate and bind overloads without a component forward to those taking
 * DataBindingUtil's default component, which pass R.layout.fragment_template_two to
 * ViewDataBinding. Besides the name, phone, avatar and background views it exposes a content text
 * and three tag views, all as public final fields, while the subclass implements setCardEntity and
 * the redraw logic.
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
import com.ruffian.library.widget.RTextView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardEntity;

/**
 * Abstract because setCardEntity is declared here without a body; the implementing class supplies
 * it together with the rebind bookkeeping.
 */
public abstract class FragmentTemplateTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * tvTag1 to tvTag3 are RTextView instances from the ruffian widget library, kept as their own
   * type so callers can use that class's methods directly.
   */
  @NonNull
  public final RTextView tvTag1;

  @NonNull
  public final RTextView tvTag2;

  @NonNull
  public final RTextView tvTag3;

  /**
   * Set only through the subclass setter; getCardEntity returns this reference as is, null until a
   * card is supplied.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * Receives the ten views already found in the inflated tree, in the same order as the
   * parameters, plus the number of observable slots the base class should reserve.
   */
  protected FragmentTemplateTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgBg, RImageView imgHead, ImageView imgWeiChat,
      TextView tvContent, TextView tvName, TextView tvPhone, RTextView tvTag1, RTextView tvTag2,
      RTextView tvTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgWeiChat = imgWeiChat;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  @NonNull
  public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateTwoBinding>inflateInternal(inflater, R.layout.fragment_template_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateTwoBinding>inflateInternal(inflater, R.layout.fragment_template_two, null, false, component);
  }

  /**
   * Only a view inflated from fragment_template_two fits, because that layout id is what the base
   * class uses to pick this binding type.
   */
  public static FragmentTemplateTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateTwoBinding)bind(component, view, R.layout.fragment_template_two);
  }
}
