/*
 * Declares typed handles for the views of R.layout.fragment_report, a slot for a ReportViewModel,
 * and static entry points that create or attach a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_report. The shorter overloads fill in the
 * default component from DataBindingUtil, and the inflater-only form also uses a null parent with
 * no attachment. bind casts the result of ViewDataBinding.bind for a view that is already
 * inflated. The concrete subclass decides how setViewModel stores the model and schedules view
 * updates, while getViewModel only returns the stored field.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.im.ui.activity.ReportViewModel;

public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioGroup radioRroup;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvJbyy;

  @NonNull
  public final TextView tvScpz;

  @NonNull
  public final TextView tvWtms;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as is, so it
   * stays null until a model is set.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable listeners, and each view argument
   * is kept as a final handle.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RadioGroup radioRroup, RelativeLayout rlTop, TextView tvJbyy,
      TextView tvScpz, TextView tvWtms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.radioRroup = radioRroup;
    this.rlTop = rlTop;
    this.tvJbyy = tvJbyy;
    this.tvScpz = tvScpz;
    this.tvWtms = tvWtms;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not yet in
    // any hierarchy and the caller has to add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_report.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
