/*
 * Declares typed fields for the views of the activity_house_poster layout, a bindable
 * HousePosterViewModel, and static factories that inflate or bind that layout. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_house_poster. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass must implement
 * setViewModel and perform the actual rebinding.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.house.houseposter.HousePosterViewModel;
import com.fenterio.flycotablayout.SlidingTabLayout;

public abstract class ActivityHousePosterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvSellName;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it unchanged and gives null
   * before any model is set.
   */
  @Bindable
  protected HousePosterViewModel mViewModel;

  protected ActivityHousePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnShare, ImageView ivBack, SlidingTabLayout slidingTabLayout,
      TextView tvSellName, ViewPager viewPage) {
    // _localFieldCount tells the base how many observable fields the subclass will register for
    // change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.slidingTabLayout = slidingTabLayout;
    this.tvSellName = tvSellName;
    this.viewPage = viewPage;
  }

  public abstract void setViewModel(@Nullable HousePosterViewModel viewModel);

  @Nullable
  public HousePosterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHousePosterBinding>inflateInternal(inflater, R.layout.activity_house_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityHousePosterBinding>inflateInternal(inflater, R.layout.activity_house_poster, null, false, component);
  }

  public static ActivityHousePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for R.layout.activity_house_poster is cast to this type; the view is
    // expected to come from that layout.
    return (ActivityHousePosterBinding)bind(component, view, R.layout.activity_house_poster);
  }
}
