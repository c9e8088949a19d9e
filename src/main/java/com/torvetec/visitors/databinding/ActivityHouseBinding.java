/*
 * Declares typed fields for the views of the activity_house layout, a bindable HouseViewModel, and
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_house. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel and the
 * rebinding.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.house.HouseViewModel;
import com.fenterio.flycotablayout.CommonTabLayout;

public abstract class ActivityHouseBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout commTabLayout;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView tvNewName;

  @NonNull
  public final TextView tvRentName;

  @NonNull
  public final TextView tvSellName;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected HouseViewModel mViewModel;

  protected ActivityHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout commTabLayout, FrameLayout flChange, ImageView ivBack, View searchBg,
      TextView tvNewName, TextView tvRentName, TextView tvSellName) {
    // _localFieldCount is how many observable fields the subclass will register;
    // ActivityHouseBindingImpl passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTabLayout = commTabLayout;
    this.flChange = flChange;
    this.ivBack = ivBack;
    this.searchBg = searchBg;
    this.tvNewName = tvNewName;
    this.tvRentName = tvRentName;
    this.tvSellName = tvSellName;
  }

  public abstract void setViewModel(@Nullable HouseViewModel viewModel);

  @Nullable
  public HouseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseBinding>inflateInternal(inflater, R.layout.activity_house, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityHouseBinding>inflateInternal(inflater, R.layout.activity_house, null, false, component);
  }

  public static ActivityHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for R.layout.activity_house is cast to this type; the view passed in is
    // expected to come from that layout.
    return (ActivityHouseBinding)bind(component, view, R.layout.activity_house);
  }
}
