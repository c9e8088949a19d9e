/*
 * Holds typed references to the views of the activity_call_back_new layout, among them a Banner, a
 * TagFlowLayout and two plain divider Views, plus two bindable variables, a NewHouseEntity and a
 * CallBackViewModel. Callers get an instance from the static inflate or bind methods, which
 * resolve the layout through ViewDataBinding, and then supply data through the abstract setters.
 * The getters return only what the subclass setter last stored in the protected fields.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.ui.message.callback.CallBackViewModel;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityCallBackNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView btnBackCall;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEndCall;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final View grayLine;

  @NonNull
  public final View grayLine2;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLpInfo;

  @NonNull
  public final TextView tvLpJJ;

  @NonNull
  public final TextView tvLpName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so a subclass setter can write it directly; getHouseEntity reads it back.
   */
  @Bindable
  protected NewHouseEntity mHouseEntity;

  @Bindable
  protected CallBackViewModel mViewModel;

  /**
   * The twenty-six views arrive in alphabetical order of their field names, from banner to
   * tvTitle, and each is assigned to the final field of the same name. A subclass must pass them
   * in exactly this order or views would land in the wrong fields. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityCallBackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RelativeLayout bottom, TextView btnBackCall, ImageView btnClose,
      TextView btnEndCall, TagFlowLayout flowLayout, View grayLine, View grayLine2,
      ImageView imgCover, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout ll5, LinearLayout ll6, LinearLayout llBtn, TextView tvDate, TextView tvInfo,
      TextView tvLpInfo, TextView tvLpJJ, TextView tvLpName, TextView tvPrice, TextView tvPriceTitle,
      TextView tvSource, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottom = bottom;
    this.btnBackCall = btnBackCall;
    this.btnClose = btnClose;
    this.btnEndCall = btnEndCall;
    this.flowLayout = flowLayout;
    this.grayLine = grayLine;
    this.grayLine2 = grayLine2;
    this.imgCover = imgCover;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.llBtn = llBtn;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLpInfo = tvLpInfo;
    this.tvLpJJ = tvLpJJ;
    this.tvLpName = tvLpName;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSource = tvSource;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementing subclass decides how a new entity is stored and when the views
   * are refreshed.
   */
  public abstract void setHouseEntity(@Nullable NewHouseEntity houseEntity);

  /**
   * Null until setHouseEntity has been given a non-null entity, since nothing else writes
   * mHouseEntity here.
   */
  @Nullable
  public NewHouseEntity getHouseEntity() {
    return mHouseEntity;
  }

  public abstract void setViewModel(@Nullable CallBackViewModel viewModel);

  @Nullable
  public CallBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCallBackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so the app-wide DataBindingComponent, if any,
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_call_back_new into root, attaching it only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityCallBackNewBinding>inflateInternal(inflater, R.layout.activity_call_back_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and the caller has to attach it,
    // for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallBackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the layout's own root attributes are applied without a parent
    // to measure against.
    return ViewDataBinding.<ActivityCallBackNewBinding>inflateInternal(inflater, R.layout.activity_call_back_new, null, false, component);
  }

  public static ActivityCallBackNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBackNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast only succeeds when that view was inflated from
    // activity_call_back_new.
    return (ActivityCallBackNewBinding)bind(component, view, R.layout.activity_call_back_new);
  }
}
