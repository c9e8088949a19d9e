package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.editcard.LocationViewModel;

/**
 * Base binding for activity_location: the map, the confirm button and the bound
 * LocationViewModel.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final MapView mapView;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * The views are taken from the bindings array of the subclass in field order.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.mapView = mapView;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_location layout, or the cast fails.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
