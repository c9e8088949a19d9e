/*
 * Declares the typed binding for the activity_trust_buy_detail layout. It exposes the call icon
 * and the confirm button plus two nullable inputs: an EntrustEntity whose fields fill the page and
 * a TrustViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_trust_buy_detail, and bind goes through the base bind lookup, so callers get
 * the concrete subclass. The setters for both inputs are abstract and implemented there.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.ui.mine.entrust.TrustViewModel;

public abstract class ActivityTrustBuyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final Button btnOk;

  /**
   * Source of the displayed texts. It stays null until setEntrustEntity is called, and
   * getEntrustEntity simply returns it.
   */
  @Bindable
  protected EntrustEntity mEntrustEntity;

  /**
   * Stays null until setViewModel runs.
   */
  @Bindable
  protected TrustViewModel mViewModel;

  /**
   * Only btnCall and btnOk are public here. The other views of the layout are held privately by
   * the subclass.
   */
  protected ActivityTrustBuyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCall, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnOk = btnOk;
  }

  public abstract void setEntrustEntity(@Nullable EntrustEntity entrustEntity);

  @Nullable
  public EntrustEntity getEntrustEntity() {
    return mEntrustEntity;
  }

  public abstract void setViewModel(@Nullable TrustViewModel viewModel);

  @Nullable
  public TrustViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTrustBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrustBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag. With attachToRoot false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTrustBuyDetailBinding>inflateInternal(inflater, R.layout.activity_trust_buy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrustBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrustBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityTrustBuyDetailBinding>inflateInternal(inflater, R.layout.activity_trust_buy_detail, null, false, component);
  }

  public static ActivityTrustBuyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrustBuyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the activity_trust_buy_detail layout id and
    // casts it to this type.
    return (ActivityTrustBuyDetailBinding)bind(component, view, R.layout.activity_trust_buy_detail);
  }
}
