/*
 * Abstract base of the data binding for activity_loaction_circum. It holds the map view, the
 * recycler view and the HouseAroundViewModel, and a subclass supplies setViewModel and the binding
 * work. The static inflate and bind methods pass the layout id to ViewDataBinding, which builds
 * the concrete binding and returns it as this type.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.house.HouseAroundViewModel;

/**
 * Binding for R.layout.activity_loaction_circum: the map, the category list and the back and
 * navigate taps routed to a HouseAroundViewModel.
 */
public abstract class ActivityLoactionCircumBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HouseAroundViewModel mViewModel;

  protected ActivityLoactionCircumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  /**
   * getViewModel below returns whatever the implementation last stored in mViewModel, or null
   * before any call.
   */
  public abstract void setViewModel(@Nullable HouseAroundViewModel viewModel);

  @Nullable
  public HouseAroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoactionCircumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoactionCircumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLoactionCircumBinding>inflateInternal(inflater, R.layout.activity_loaction_circum, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoactionCircumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoactionCircumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout params are not resolved against one.
    return ViewDataBinding.<ActivityLoactionCircumBinding>inflateInternal(inflater, R.layout.activity_loaction_circum, null, false, component);
  }

  public static ActivityLoactionCircumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoactionCircumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; view must be the root of
    // an inflated activity_loaction_circum.
    return (ActivityLoactionCircumBinding)bind(component, view, R.layout.activity_loaction_circum);
  }
}
