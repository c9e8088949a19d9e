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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.addressbook.MissCallViewModel;

/**
 * Base binding for fragment_misscall: the missed-call list in its refresh layout and the
 * bound MissCallViewModel.
 */
public abstract class FragmentMisscallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MissCallViewModel mViewModel;

  /**
   * The views are taken from the bindings array of the subclass in field order.
   */
  protected FragmentMisscallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MissCallViewModel viewModel);

  @Nullable
  public MissCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMisscallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMisscallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMisscallBinding>inflateInternal(inflater, R.layout.fragment_misscall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMisscallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMisscallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container.
    return ViewDataBinding.<FragmentMisscallBinding>inflateInternal(inflater, R.layout.fragment_misscall, null, false, component);
  }

  public static FragmentMisscallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMisscallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_misscall layout, or the cast fails.
    return (FragmentMisscallBinding)bind(component, view, R.layout.fragment_misscall);
  }
}
