package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.editcard.AddStyleViewModel;

/**
 * Base binding for fragment_add_style: the picked picture and the bound AddStyleViewModel.
 */
public abstract class FragmentAddStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected AddStyleViewModel mViewModel;

  /**
   * The views are taken from the bindings array of the subclass in field order.
   */
  protected FragmentAddStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable AddStyleViewModel viewModel);

  @Nullable
  public AddStyleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddStyleBinding>inflateInternal(inflater, R.layout.fragment_add_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no layout params from a container.
    return ViewDataBinding.<FragmentAddStyleBinding>inflateInternal(inflater, R.layout.fragment_add_style, null, false, component);
  }

  public static FragmentAddStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_style layout, or the cast fails.
    return (FragmentAddStyleBinding)bind(component, view, R.layout.fragment_add_style);
  }
}
