/*
 * Holds typed references to the three views of the fragment_trust_sell layout, a ConstraintLayout
 * container, a RecyclerView and a SmartRefreshLayout, together with the TrustViewModel bound to
 * it. Static factories either inflate the layout or attach to an existing view; the overloads
 * without a component forward to those passing DataBindingUtil's default component to
 * ViewDataBinding. The subclass implements setViewModel and the one-time list setup.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.entrust.TrustViewModel;

/**
 * Abstract since setViewModel has no body here; the implementing class decides what a view model
 * change redraws.
 */
public abstract class FragmentTrustSellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the subclass setter writes this field; getViewModel returns it as stored, null until set.
   */
  @Bindable
  protected TrustViewModel mViewModel;

  /**
   * Gets views already located in the inflated tree; the three view arguments fill the public
   * final fields in parameter order.
   */
  protected FragmentTrustSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable TrustViewModel viewModel);

  @Nullable
  public TrustViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrustSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrustSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrustSellBinding>inflateInternal(inflater, R.layout.fragment_trust_sell, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrustSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrustSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrustSellBinding>inflateInternal(inflater, R.layout.fragment_trust_sell, null, false, component);
  }

  /**
   * Works only on a view from fragment_trust_sell, since that layout id selects this binding type
   * in the base class.
   */
  public static FragmentTrustSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrustSellBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrustSellBinding)bind(component, view, R.layout.fragment_trust_sell);
  }
}
