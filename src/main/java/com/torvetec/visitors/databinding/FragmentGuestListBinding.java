/*
 * Declares the typed binding for the guest-list fragment layout. It holds final references to the
 * list, the refresh layout, the side index bar and three text views, plus a bindable view model
 * slot. A concrete subclass receives the already resolved views through the constructor and
 * implements setViewModel. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads hand the
 * fragment_guest_list layout id to ViewDataBinding.
 */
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
import com.torvetec.visitors.ui.addressbook.GuestListViewModel;
import com.torvetec.visitors.widget.SideIndexBar;

public abstract class FragmentGuestListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SideIndexBar sideBar;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView tvColleague;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel, so it stays
   * null until a model is supplied.
   */
  @Bindable
  protected GuestListViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout. _localFieldCount goes to ViewDataBinding as
   * the number of observable fields the subclass tracks.
   */
  protected FragmentGuestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SideIndexBar sideBar,
      TextView textDialog, TextView tvColleague, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sideBar = sideBar;
    this.textDialog = textDialog;
    this.tvColleague = tvColleague;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable GuestListViewModel viewModel);

  @Nullable
  public GuestListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the layout is added to root; otherwise
   * root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static FragmentGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guest_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guest_list, null, false, component);
  }

  /**
   * Wraps a view tree that already exists. The result is cast to this type, so the view must come
   * from the fragment_guest_list layout.
   */
  public static FragmentGuestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuestListBinding)bind(component, view, R.layout.fragment_guest_list);
  }
}
