/*
 * Declares the views and variables of the sell-entrust detail screen, plus the factory methods
 * that create it; a concrete subclass supplies the setters and the bindings. The inflate overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which inflate activity_trust_sell_detail through inflateInternal. bind works the same way for a
 * view that is already inflated.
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

/**
 * Binding for R.layout.activity_trust_sell_detail. An EntrustEntity supplies the detail texts of a
 * sell entrust, and a TrustViewModel handles the back tap.
 */
public abstract class ActivityTrustSellDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final Button btnOk;

  @Bindable
  protected EntrustEntity mEntrustEntity;

  @Bindable
  protected TrustViewModel mViewModel;

  /**
   * btnCall and btnOk come from the subclass's bindings array. The local field count tells the
   * base how many observables the subclass watches.
   */
  protected ActivityTrustSellDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityTrustSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrustSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrustSellDetailBinding>inflateInternal(inflater, R.layout.activity_trust_sell_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrustSellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrustSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the returned view stands alone until the
    // caller places it.
    return ViewDataBinding.<ActivityTrustSellDetailBinding>inflateInternal(inflater, R.layout.activity_trust_sell_detail, null, false, component);
  }

  public static ActivityTrustSellDetailBinding bind(@NonNull View view) {
    // Uses the default component, which fits views inflated without a custom DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrustSellDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrustSellDetailBinding)bind(component, view, R.layout.activity_trust_sell_detail);
  }
}
