/*
 * Declares the typed view fields and the card variable for the second poster layout, and the
 * static inflate and bind entry points. inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_house_poster_two, while bind wraps an already inflated tree. Both hand back
 * the concrete subclass, which fills the fields through the protected constructor. That subclass
 * also implements setCardEntity and schedules the rebind.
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

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardEntity;

/**
 * Binding for R.layout.fragment_house_poster_two: three picture slots (img0 to img2), the house
 * texts and the QR code. The agent's avatar, name and mobile come from the bound CardEntity.
 */
public abstract class FragmentHousePosterTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img0;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvHouseType2;

  @NonNull
  public final TextView tvLpName;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  /**
   * Set by the subclass's setCardEntity; getCardEntity returns it unchanged, and it is null until
   * a card is set.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * _localFieldCount is how many observed objects the subclass tracks (1, the card). The views
   * come already cast from its bindings array, in this parameter order.
   */
  protected FragmentHousePosterTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView img0, ImageView img1, ImageView img2,
      ImageView imgWeiChat, TextView tvArea2, TextView tvHouseType2, TextView tvLpName,
      TextView tvPrice1, TextView tvPrice2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.imgWeiChat = imgWeiChat;
    this.tvArea2 = tvArea2;
    this.tvHouseType2 = tvHouseType2;
    this.tvLpName = tvLpName;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
  }

  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  /**
   * Forwards with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentHousePosterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for the layout params
   * of the new root view.
   */
  @NonNull
  @Deprecated
  public static FragmentHousePosterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHousePosterTwoBinding>inflateInternal(inflater, R.layout.fragment_house_poster_two, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component and no parent.
   */
  @NonNull
  public static FragmentHousePosterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHousePosterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout params from a container.
    return ViewDataBinding.<FragmentHousePosterTwoBinding>inflateInternal(inflater, R.layout.fragment_house_poster_two, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component.
   */
  public static FragmentHousePosterTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHousePosterTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_house_poster_two.
    return (FragmentHousePosterTwoBinding)bind(component, view, R.layout.fragment_house_poster_two);
  }
}
