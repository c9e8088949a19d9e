/*
 * Abstract base for the new-house screen binding: it holds the two filter check boxes, the
 * drop-down menu and the stored view model, and offers static inflate and bind entry points. The
 * subclass supplies the views through the constructor and implements setViewModel. Each inflate
 * overload ends in inflateInternal with R.layout.fragment_new_house, and bind casts the result for
 * that layout.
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
import com.torvetec.visitors.ui.house.newhouse.NewHouseViewModel;
import com.torvetec.visitors.widget.dropmenu.MyDropDownMenu;

/**
 * Binding for R.layout.fragment_new_house: the collected/featured filter boxes and the drop-down
 * menu that holds the list. No view takes a bound value.
 */
public abstract class FragmentNewHouseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbJx;

  @NonNull
  public final CheckBox cbSc;

  @NonNull
  public final MyDropDownMenu dropdownMenu;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected NewHouseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentNewHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbJx, CheckBox cbSc, MyDropDownMenu dropdownMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbJx = cbJx;
    this.cbSc = cbSc;
    this.dropdownMenu = dropdownMenu;
  }

  public abstract void setViewModel(@Nullable NewHouseViewModel viewModel);

  @Nullable
  public NewHouseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHouseBinding>inflateInternal(inflater, R.layout.fragment_new_house, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<FragmentNewHouseBinding>inflateInternal(inflater, R.layout.fragment_new_house, null, false, component);
  }

  public static FragmentNewHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists; the single-argument overload forwards here with the
    // default component.
    return (FragmentNewHouseBinding)bind(component, view, R.layout.fragment_new_house);
  }
}
