/*
 * Gives typed access to three views of fragment_sell, the CheckBox fields cbJx and cbSc and a
 * MyDropDownMenu, and keeps the SellViewModel handed to it. Its inflate and bind overloads all
 * resolve through ViewDataBinding with R.layout.fragment_sell. The concrete subclass built there
 * passes the located views to the protected constructor and implements setViewModel. getViewModel
 * reads back the last stored model, or null if none was set.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.house.sell.SellViewModel;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;

/**
 * Binding for R.layout.fragment_sell: the collected/featured filter boxes and the drop-down menu
 * that holds the list. No view takes a bound value.
 */
public abstract class FragmentSellBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbJx;

  @NonNull
  public final CheckBox cbSc;

  @NonNull
  public final MyDropDownMenu dropdownMenu;

  @Bindable
  protected SellViewModel mViewModel;

  /**
   * cbJx arrives from slot 2 and cbSc from slot 1 of the subclass's bindings array, opposite to
   * the parameter order, so both must change together.
   */
  protected FragmentSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbJx, CheckBox cbSc, MyDropDownMenu dropdownMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbJx = cbJx;
    this.cbSc = cbSc;
    this.dropdownMenu = dropdownMenu;
  }

  public abstract void setViewModel(@Nullable SellViewModel viewModel);

  @Nullable
  public SellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered globally on DataBindingUtil, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSellBinding>inflateInternal(inflater, R.layout.fragment_sell, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSellBinding>inflateInternal(inflater, R.layout.fragment_sell, null, false, component);
  }

  public static FragmentSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellBinding bind(@NonNull View view, @Nullable Object component) {
    // Any view other than a fragment_sell root makes this cast fail.
    return (FragmentSellBinding)bind(component, view, R.layout.fragment_sell);
  }
}
