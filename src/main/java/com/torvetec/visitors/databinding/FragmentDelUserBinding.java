package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.setting.DelUserViewModel;

/**
 * Base binding for fragment_del_user. Its views are reached only through expressions, so it
 * has no view fields, only the DelUserViewModel variable.
 */
public abstract class FragmentDelUserBinding extends ViewDataBinding {
  @Bindable
  protected DelUserViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass registers.
   */
  protected FragmentDelUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DelUserViewModel viewModel);

  @Nullable
  public DelUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDelUserBinding>inflateInternal(inflater, R.layout.fragment_del_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container.
    return ViewDataBinding.<FragmentDelUserBinding>inflateInternal(inflater, R.layout.fragment_del_user, null, false, component);
  }

  public static FragmentDelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDelUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_del_user layout, or the cast fails.
    return (FragmentDelUserBinding)bind(component, view, R.layout.fragment_del_user);
  }
}
