/*
 * Gives typed access to the activity_rent_detail layout: a banner, a video player, radio buttons,
 * a favourite check box, map and area text views, separator views and containers, each a final
 * field. It also holds three bindable variables: a RentEntity, a CommunityEntity and a
 * RentDetailViewModel. The constructor takes the views from a subclass in one fixed order and
 * stores each one. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_rent_detail layout id, and every bind overload ends in ViewDataBinding.bind with that
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent(). Subclasses
 * implement the three setters.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.demo.customjzvd.MyJzvdStd;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.RentEntity;
import com.torvetec.visitors.ui.house.rent.RentDetailViewModel;
import com.youth.banner.Banner;

public abstract class ActivityRentDetailBinding extends ViewDataBinding {
  /**
   * Typed as the com.youth.banner Banner so callers can use its API directly, without casting.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioButton btnFamily;

  @NonNull
  public final RadioButton btnIndoor;

  @NonNull
  public final RadioButton btnVideo;

  @NonNull
  public final RadioButton btnVr;

  @NonNull
  public final TextView bus;

  @NonNull
  public final TextView education;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for grayLine2, line1 and line2.
   */
  @NonNull
  public final View grayLine;

  @NonNull
  public final View grayLine2;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final ImageView mapImage;

  /**
   * The field name is spelled as it appears in the layout, and callers must use that spelling.
   */
  @NonNull
  public final RadioGroup radioRroup;

  @NonNull
  public final TextView relaxation;

  @NonNull
  public final TextView shopping;

  @NonNull
  public final TextView subway;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvBeside;

  /**
   * Although named like the text views, this is a CheckBox, so it carries a checked state as well
   * as text.
   */
  @NonNull
  public final CheckBox tvCollect;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvHouseType2;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLpName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the MyJzvdStd player from cn.jzvd.demo.customjzvd, so callers reach its player
   * methods without a cast.
   */
  @NonNull
  public final MyJzvdStd videoPlayer;

  @NonNull
  public final TextView vodeoClose;

  /**
   * Each of the three variables stays null until its subclass setter runs; each getter returns the
   * stored value unchanged.
   */
  @Bindable
  protected RentEntity mHouseEntity;

  @Bindable
  protected CommunityEntity mCommunity;

  @Bindable
  protected RentDetailViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this order. Many parameters share a type, such as
   * TextView or LinearLayout, so a misordered call still compiles but attaches fields to the wrong
   * views.
   */
  protected ActivityRentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout bottom, ImageView btnClose, RadioButton btnFamily,
      RadioButton btnIndoor, RadioButton btnVideo, RadioButton btnVr, TextView bus,
      TextView education, View grayLine, View grayLine2, TextView hospital, View line1, View line2,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, ImageView mapImage,
      RadioGroup radioRroup, TextView relaxation, TextView shopping, TextView subway,
      TextView tvArea, TextView tvArea2, TextView tvBeside, CheckBox tvCollect, TextView tvFeature,
      TextView tvHouseType, TextView tvHouseType2, TextView tvInfo, TextView tvLpName,
      TextView tvPrice, TextView tvPrice2, TextView tvTitle, MyJzvdStd videoPlayer,
      TextView vodeoClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnFamily = btnFamily;
    this.btnIndoor = btnIndoor;
    this.btnVideo = btnVideo;
    this.btnVr = btnVr;
    this.bus = bus;
    this.education = education;
    this.grayLine = grayLine;
    this.grayLine2 = grayLine2;
    this.hospital = hospital;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.mapImage = mapImage;
    this.radioRroup = radioRroup;
    this.relaxation = relaxation;
    this.shopping = shopping;
    this.subway = subway;
    this.tvArea = tvArea;
    this.tvArea2 = tvArea2;
    this.tvBeside = tvBeside;
    this.tvCollect = tvCollect;
    this.tvFeature = tvFeature;
    this.tvHouseType = tvHouseType;
    this.tvHouseType2 = tvHouseType2;
    this.tvInfo = tvInfo;
    this.tvLpName = tvLpName;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.vodeoClose = vodeoClose;
  }

  /**
   * Each abstract setter is left to the subclass, which decides whether storing a value also
   * triggers a rebind.
   */
  public abstract void setHouseEntity(@Nullable RentEntity houseEntity);

  @Nullable
  public RentEntity getHouseEntity() {
    return mHouseEntity;
  }

  public abstract void setCommunity(@Nullable CommunityEntity community);

  @Nullable
  public CommunityEntity getCommunity() {
    return mCommunity;
  }

  public abstract void setViewModel(@Nullable RentDetailViewModel viewModel);

  @Nullable
  public RentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityRentDetailBinding>inflateInternal(inflater, R.layout.activity_rent_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout params from a parent view.
    return ViewDataBinding.<ActivityRentDetailBinding>inflateInternal(inflater, R.layout.activity_rent_detail, null, false, component);
  }

  public static ActivityRentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_rent_detail.
    return (ActivityRentDetailBinding)bind(component, view, R.layout.activity_rent_detail);
  }
}
