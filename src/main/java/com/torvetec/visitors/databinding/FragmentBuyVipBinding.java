/*
 * Binds fragment_buy_vip to its pay button, two order texts and a BuyVipViewModel variable. The
 * subclass implements setViewModel and routes the view model's click commands to the pay and back
 * buttons. Static inflate and bind methods create or attach the binding, and getViewModel returns
 * the last model set, or null before that.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.vip.BuyVipViewModel;

/**
 * Holds the views of fragment_buy_vip that have an id: the order texts and the pay button, which
 * stays hidden until an order has been created.
 */
public abstract class FragmentBuyVipBinding extends ViewDataBinding {
  /**
   * btnPay is found by tag because it carries a click expression; the two texts are found by id.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderInfo;

  /**
   * Written by the subclass's setViewModel; the binding reads payClick and backClick from it.
   */
  @Bindable
  protected BuyVipViewModel mViewModel;

  /**
   * The parameter order matches the slots the subclass passes: 2 for btnPay, 4 for the amount and
   * 3 for the info text.
   */
  protected FragmentBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, TextView tvOrderAmount, TextView tvOrderInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderInfo = tvOrderInfo;
  }

  public abstract void setViewModel(@Nullable BuyVipViewModel viewModel);

  @Nullable
  public BuyVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the layout is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyVipBinding>inflateInternal(inflater, R.layout.fragment_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyVipBinding>inflateInternal(inflater, R.layout.fragment_buy_vip, null, false, component);
  }

  public static FragmentBuyVipBinding bind(@NonNull View view) {
    // Attaches to an existing view and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_buy_vip layout.
   */
  @Deprecated
  public static FragmentBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyVipBinding)bind(component, view, R.layout.fragment_buy_vip);
  }
}
