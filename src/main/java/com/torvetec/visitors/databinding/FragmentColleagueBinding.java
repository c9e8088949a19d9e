package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.addressbook.ColleagueViewModel;
import com.torvetec.visitors.widget.SideIndexBar;

/**
 * Base binding for fragment_colleague: the colleague list, its refresh layout, the letter
 * index bar with its letter popup, and the bound ColleagueViewModel.
 */
public abstract class FragmentColleagueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SideIndexBar sideBar;

  @NonNull
  public final TextView textDialog;

  @Bindable
  protected ColleagueViewModel mViewModel;

  /**
   * The views are taken from the bindings array of the subclass in field order.
   */
  protected FragmentColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SideIndexBar sideBar,
      TextView textDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sideBar = sideBar;
    this.textDialog = textDialog;
  }

  public abstract void setViewModel(@Nullable ColleagueViewModel viewModel);

  @Nullable
  public ColleagueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColleagueBinding>inflateInternal(inflater, R.layout.fragment_colleague, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container.
    return ViewDataBinding.<FragmentColleagueBinding>inflateInternal(inflater, R.layout.fragment_colleague, null, false, component);
  }

  public static FragmentColleagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColleagueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_colleague layout, or the cast fails.
    return (FragmentColleagueBinding)bind(component, view, R.layout.fragment_colleague);
  }
}
