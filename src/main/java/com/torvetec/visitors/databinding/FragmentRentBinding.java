/*
 * Gives typed access to three views of fragment_rent, the CheckBox fields cbJx and cbSc and a
 * MyDropDownMenu, and keeps the RentViewModel handed to it. All inflate and bind overloads go
 * through ViewDataBinding with R.layout.fragment_rent. That call builds the concrete subclass,
 * which fills the protected constructor and implements setViewModel. getViewModel returns the last
 * stored model, null until one is set.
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
import com.torvetec.visitors.ui.house.rent.RentViewModel;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;

/**
 * Binding for R.layout.fragment_rent: the collected/featured filter boxes and the drop-down menu
 * that holds the list. No view takes a bound value.
 */
public abstract class FragmentRentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbJx;

  @NonNull
  public final CheckBox cbSc;

  @NonNull
  public final MyDropDownMenu dropdownMenu;

  @Bindable
  protected RentViewModel mViewModel;

  /**
   * The subclass fills cbJx from slot 2 and cbSc from slot 1, the reverse of this parameter order,
   * so a change to either list must keep the casts matched.
   */
  protected FragmentRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbJx, CheckBox cbSc, MyDropDownMenu dropdownMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbJx = cbJx;
    this.cbSc = cbSc;
    this.dropdownMenu = dropdownMenu;
  }

  public abstract void setViewModel(@Nullable RentViewModel viewModel);

  @Nullable
  public RentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the component set globally on DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRentBinding>inflateInternal(inflater, R.layout.fragment_rent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds the root to its container.
    return ViewDataBinding.<FragmentRentBinding>inflateInternal(inflater, R.layout.fragment_rent, null, false, component);
  }

  public static FragmentRentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRentBinding)bind(component, view, R.layout.fragment_rent);
  }
}
