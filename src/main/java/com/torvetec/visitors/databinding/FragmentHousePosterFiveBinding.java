/*
 * Declares the typed binding for the fifth house poster layout. It holds public final references
 * to its container, images, avatar, logo and listing and contact text views, plus a bindable
 * CardEntity slot. The concrete subclass supplies all eighteen views through the constructor and
 * implements setCardEntity. The static inflate and bind overloads resolve the
 * fragment_house_poster_five layout. The overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class FragmentHousePosterFiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img0;

  /**
   * Typed as RImageView rather than ImageView, so callers reach that widget's own API without
   * casting.
   */
  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvHouseType1;

  @NonNull
  public final TextView tvHouseType2;

  @NonNull
  public final TextView tvLpName;

  @NonNull
  public final TextView tvLxfs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView view;

  /**
   * Written by the subclass's setCardEntity and returned unchanged by getCardEntity; it is null
   * until a card is set.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * Stores each view argument unchanged. The subclass chooses which mapped array slot feeds each
   * parameter, so the parameter order here must match its casts.
   */
  protected FragmentHousePosterFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView img0, RImageView imgHead,
      ImageView imgLogo, ImageView imgWeiChat, TextView tvArea1, TextView tvArea2,
      TextView tvHouseType1, TextView tvHouseType2, TextView tvLpName, TextView tvLxfs,
      TextView tvName, TextView tvPhone, TextView tvPrice1, TextView tvPrice2, TextView tvTag,
      TextView tvTip, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.img0 = img0;
    this.imgHead = imgHead;
    this.imgLogo = imgLogo;
    this.imgWeiChat = imgWeiChat;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvHouseType1 = tvHouseType1;
    this.tvHouseType2 = tvHouseType2;
    this.tvLpName = tvLpName;
    this.tvLxfs = tvLxfs;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTag = tvTag;
    this.tvTip = tvTip;
    this.view = view;
  }

  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  /**
   * With attachToRoot true the inflated poster is added to root; otherwise root, which may be
   * null, only supplies layout parameters.
   */
  @NonNull
  public static FragmentHousePosterFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the caller's component straight to inflateInternal. The overloads without a component
   * reach this method with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentHousePosterFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_house_poster_five, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentHousePosterFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pins root to null and attachToRoot to false, and keeps the caller's component.
   */
  @NonNull
  @Deprecated
  public static FragmentHousePosterFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_house_poster_five, null, false, component);
  }

  /**
   * The result is cast to this binding type, so the view must have been inflated from
   * fragment_house_poster_five.
   */
  public static FragmentHousePosterFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHousePosterFiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHousePosterFiveBinding)bind(component, view, R.layout.fragment_house_poster_five);
  }
}
