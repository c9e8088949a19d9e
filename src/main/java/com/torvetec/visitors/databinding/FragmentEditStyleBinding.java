/*
 * Abstract binding for the edit-style layout. Its final fields expose the layout's views, and it
 * holds a bindable EditStyleViewModel. Static factories either inflate fragment_edit_style or
 * attach to a view that is already inflated. A subclass puts values into these fields through the
 * constructor and implements setViewModel so that the views are updated.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.editcard.EditStyleViewModel;

public abstract class FragmentEditStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelAll;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topGray;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected EditStyleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The view arguments are
   * stored unchanged.
   */
  protected FragmentEditStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelAll, Button btnOk, ImageView imgClose, RecyclerView recyclerView,
      View topGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelAll = btnDelAll;
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.topGray = topGray;
  }

  /**
   * The implementation must store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EditStyleViewModel viewModel);

  @Nullable
  public EditStyleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot follows the usual LayoutInflater rules for
   * the root parent.
   */
  @NonNull
  public static FragmentEditStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStyleBinding>inflateInternal(inflater, R.layout.fragment_edit_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentEditStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStyleBinding>inflateInternal(inflater, R.layout.fragment_edit_style, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_edit_style. The cast assumes the view
   * belongs to that layout.
   */
  public static FragmentEditStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditStyleBinding)bind(component, view, R.layout.fragment_edit_style);
  }
}
