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
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.ui.addressbook.GuestEditViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Base binding for fragment_guest_edit_visitors: the tag layout plus two variables, the
 * edited GuestEntity and the GuestEditViewModel.
 */
public abstract class FragmentGuestEditVisitorsBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @Bindable
  protected GuestEntity mGuestEntity;

  @Bindable
  protected GuestEditViewModel mViewModel;

  /**
   * The views are taken from the bindings array of the subclass in field order.
   */
  protected FragmentGuestEditVisitorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout tagFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagFlowLayout = tagFlowLayout;
  }

  /**
   * The form fields read from and write back to this entity.
   */
  public abstract void setGuestEntity(@Nullable GuestEntity guestEntity);

  @Nullable
  public GuestEntity getGuestEntity() {
    return mGuestEntity;
  }

  public abstract void setViewModel(@Nullable GuestEditViewModel viewModel);

  @Nullable
  public GuestEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuestEditVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestEditVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestEditVisitorsBinding>inflateInternal(inflater, R.layout.fragment_guest_edit_visitors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestEditVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestEditVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container.
    return ViewDataBinding.<FragmentGuestEditVisitorsBinding>inflateInternal(inflater, R.layout.fragment_guest_edit_visitors, null, false, component);
  }

  public static FragmentGuestEditVisitorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestEditVisitorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_guest_edit_visitors layout, or the cast fails.
    return (FragmentGuestEditVisitorsBinding)bind(component, view, R.layout.fragment_guest_edit_visitors);
  }
}
