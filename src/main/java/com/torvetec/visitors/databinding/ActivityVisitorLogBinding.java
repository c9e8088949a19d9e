/*
 * Declares the view fields and bindable variables of the activity_visitor_log layout binding and
 * provides the static ways to create one. The constructor receives seventeen views already found
 * in the layout and keeps them in public final fields. A concrete subclass implements the setters
 * for the guest entity and view model; the getters here return the stored fields. Each inflate
 * overload passes R.layout.activity_visitor_log to ViewDataBinding.inflateInternal, and bind
 * builds the binding for an already inflated view of that layout.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.ui.message.VisitorsLogViewModel;

public abstract class ActivityVisitorLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvBzm;

  @NonNull
  public final TextView tvFwjl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotGuest;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimes1;

  @NonNull
  public final TextView tvTimes2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGray;

  /**
   * Written only through the abstract setter, so the subclass can mark the binding dirty;
   * getGuestEntity returns it unchanged.
   */
  @Bindable
  protected GuestEntity mGuestEntity;

  @Bindable
  protected VisitorsLogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register with
   * updateRegistration.
   */
  protected ActivityVisitorLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView headImg, ImageView imgMsg, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView topBg, TextView tvBz, TextView tvBzm,
      TextView tvFwjl, TextView tvName, TextView tvNotGuest, TextView tvPhone, TextView tvTimes,
      TextView tvTimes1, TextView tvTimes2, TextView tvTitle, View viewGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.headImg = headImg;
    this.imgMsg = imgMsg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBg = topBg;
    this.tvBz = tvBz;
    this.tvBzm = tvBzm;
    this.tvFwjl = tvFwjl;
    this.tvName = tvName;
    this.tvNotGuest = tvNotGuest;
    this.tvPhone = tvPhone;
    this.tvTimes = tvTimes;
    this.tvTimes1 = tvTimes1;
    this.tvTimes2 = tvTimes2;
    this.tvTitle = tvTitle;
    this.viewGray = viewGray;
  }

  /**
   * The implementation decides which views are refreshed when this changes.
   */
  public abstract void setGuestEntity(@Nullable GuestEntity GuestEntity);

  @Nullable
  public GuestEntity getGuestEntity() {
    return mGuestEntity;
  }

  public abstract void setViewModel(@Nullable VisitorsLogViewModel ViewModel);

  @Nullable
  public VisitorsLogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as they do for
   * LayoutInflater.
   */
  @NonNull
  public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitorLogBinding>inflateInternal(inflater, R.layout.activity_visitor_log, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitorLogBinding>inflateInternal(inflater, R.layout.activity_visitor_log, null, false, component);
  }

  /**
   * The view must come from an inflated activity_visitor_log layout, because the result is cast to
   * this binding type.
   */
  public static ActivityVisitorLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitorLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVisitorLogBinding)bind(component, view, R.layout.activity_visitor_log);
  }
}
