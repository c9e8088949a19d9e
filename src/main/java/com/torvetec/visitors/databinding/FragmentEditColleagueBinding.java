/*
 * Declares the views and the view-model variable of the edit-colleague layout, together with
 * static factories that inflate or bind it. A concrete subclass supplies setViewModel and the
 * binding logic. Each factory either uses the default binding component or takes one explicitly,
 * and every path resolves to R.layout.fragment_edit_colleague.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.torvetec.visitors.ui.mine.editcard.EditColleagueViewModel;

public abstract class FragmentEditColleagueBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvSave;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected EditColleagueViewModel mViewModel;

  /**
   * Subclasses pass in the views found in the layout. The fields are final, so these references
   * stay fixed for the life of the binding.
   */
  protected FragmentEditColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, EditText etInput, ImageView imgClose, RecyclerView recyclerView,
      TextView tvContent, Button tvSave, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.etInput = etInput;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
  }

  /**
   * getViewModel returns mViewModel, so it reflects only what the subclass stores there.
   */
  public abstract void setViewModel(@Nullable EditColleagueViewModel viewModel);

  @Nullable
  public EditColleagueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below, passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditColleagueBinding>inflateInternal(inflater, R.layout.fragment_edit_colleague, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the returned root is not attached and receives
    // no layout params from a parent.
    return ViewDataBinding.<FragmentEditColleagueBinding>inflateInternal(inflater, R.layout.fragment_edit_colleague, null, false, component);
  }

  public static FragmentEditColleagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditColleagueBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against this layout id and casts the result to this type.
    return (FragmentEditColleagueBinding)bind(component, view, R.layout.fragment_edit_colleague);
  }
}
