/*
 * Declares typed access to the views and variables of the fragment_new_house_detail layout. The
 * constructor fills each public final view field once, using views passed in by a subclass, and
 * two bindable fields hold a NewHouseEntity and a NewHouseDetailViewModel. Instances come from the
 * static inflate or bind methods, which pass the layout id to ViewDataBinding. The subclass
 * implements the abstract setters, which store a variable and schedule a rebind; the getters here
 * only return what was stored.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.ui.house.newhouse.NewHouseDetailViewModel;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentNewHouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView bus;

  @NonNull
  public final TextView education;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final View grayLine;

  @NonNull
  public final View grayLine2;

  @NonNull
  public final View grayLine3;

  @NonNull
  public final TextView hospital;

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
  public final ImageView mapImage;

  @NonNull
  public final TextView relaxation;

  @NonNull
  public final TextView shopping;

  @NonNull
  public final TextView subway;

  @NonNull
  public final TextView tvBeside;

  @NonNull
  public final CheckBox tvCollect;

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
  public final TextView tvTitle;

  /**
   * Holds the entity last passed to setHouseEntity. It is null until that call, and the subclass
   * reads it when it fills the texts and the cover image.
   */
  @Bindable
  protected NewHouseEntity mHouseEntity;

  /**
   * Holds the view model last passed to setViewModel, and stays null until then.
   */
  @Bindable
  protected NewHouseDetailViewModel mViewModel;

  /**
   * Receives every view already resolved by the subclass and assigns them in parameter order. The
   * subclass's super call must use exactly this order: swapping two views of the same type would
   * still compile but attach the wrong view. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentNewHouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout bottom, ImageView btnClose, TextView bus, TextView education,
      TagFlowLayout flowLayout, View grayLine, View grayLine2, View grayLine3, TextView hospital,
      ImageView imgCover, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout ll5, LinearLayout ll6, ImageView mapImage, TextView relaxation, TextView shopping,
      TextView subway, TextView tvBeside, CheckBox tvCollect, TextView tvInfo, TextView tvLpInfo,
      TextView tvLpJJ, TextView tvLpName, TextView tvPrice, TextView tvPriceTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.bus = bus;
    this.education = education;
    this.flowLayout = flowLayout;
    this.grayLine = grayLine;
    this.grayLine2 = grayLine2;
    this.grayLine3 = grayLine3;
    this.hospital = hospital;
    this.imgCover = imgCover;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.mapImage = mapImage;
    this.relaxation = relaxation;
    this.shopping = shopping;
    this.subway = subway;
    this.tvBeside = tvBeside;
    this.tvCollect = tvCollect;
    this.tvInfo = tvInfo;
    this.tvLpInfo = tvLpInfo;
    this.tvLpJJ = tvLpJJ;
    this.tvLpName = tvLpName;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setHouseEntity(@Nullable NewHouseEntity HouseEntity);

  /**
   * Returns null until setHouseEntity has been called.
   */
  @Nullable
  public NewHouseEntity getHouseEntity() {
    return mHouseEntity;
  }

  public abstract void setViewModel(@Nullable NewHouseDetailViewModel ViewModel);

  @Nullable
  public NewHouseDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentNewHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end either here or in the two-argument variant, and both hand the layout
   * id to the base class, which inflates the layout and builds this binding.
   */
  @Deprecated
  @NonNull
  public static FragmentNewHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHouseDetailBinding>inflateInternal(inflater, R.layout.fragment_new_house_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any view group.
   */
  @NonNull
  public static FragmentNewHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the root element's layout parameters are not resolved
   * against a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHouseDetailBinding>inflateInternal(inflater, R.layout.fragment_new_house_detail, null, false, component);
  }

  /**
   * Wraps an existing, already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentNewHouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this binding type.
   */
  @Deprecated
  public static FragmentNewHouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewHouseDetailBinding)bind(component, view, R.layout.fragment_new_house_detail);
  }
}
