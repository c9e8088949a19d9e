/*
 * Declares typed handles for the views of R.layout.fragment_search_estate, a slot for an
 * EstateSearchViewModel, and static entry points that create or attach a binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_search_estate. The
 * shorter overloads supply DataBindingUtil's default component, and the inflater-only form also
 * uses a null parent with no attachment. bind casts the result of ViewDataBinding.bind for a view
 * that is already inflated. The concrete subclass decides how setViewModel stores the model and
 * triggers view updates, while getViewModel only returns the stored field.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.house.EstateSearchViewModel;

public abstract class FragmentSearchEstateBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as is, so it
   * is null until a model is set.
   */
  @Bindable
  protected EstateSearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable listeners, and each view argument
   * is kept as a final handle.
   */
  protected FragmentSearchEstateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, EditText editText, ImageView ivSearch, RecyclerView recyclerView,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.editText = editText;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  public abstract void setViewModel(@Nullable EstateSearchViewModel viewModel);

  @Nullable
  public EstateSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchEstateBinding>inflateInternal(inflater, R.layout.fragment_search_estate, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to place the returned
   * root view in a hierarchy.
   */
  @NonNull
  public static FragmentSearchEstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchEstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchEstateBinding>inflateInternal(inflater, R.layout.fragment_search_estate, null, false, component);
  }

  public static FragmentSearchEstateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchEstateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_estate.
    return (FragmentSearchEstateBinding)bind(component, view, R.layout.fragment_search_estate);
  }
}
