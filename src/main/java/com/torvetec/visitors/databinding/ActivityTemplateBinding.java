/*
 * Declares the typed binding for the activity_template layout. It holds the six views that carry
 * ids and a nullable TemplateViewModel, and offers static factories that either inflate that
 * layout or wrap a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_template, and bind goes through the base
 * bind lookup, so callers get the concrete subclass. That subclass implements setViewModel, which
 * is abstract here.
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
import androidx.viewpager.widget.ViewPager;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.editcard.template.TemplateViewModel;
import com.fenterio.flycotablayout.SlidingTabLayout;

public abstract class ActivityTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvSellName;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Read by getViewModel. Only the subclass's setViewModel assigns it, so it stays null until that
   * method is called.
   */
  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * The subclass looks up the views before passing them in. Each is stored once in a final field
   * and never reassigned.
   */
  protected ActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnShare, ImageView ivBack, SlidingTabLayout slidingTabLayout,
      TextView tvSellName, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.slidingTabLayout = slidingTabLayout;
    this.tvSellName = tvSellName;
    this.viewPage = viewPage;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null if none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag. With attachToRoot false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, null, false, component);
  }

  public static ActivityTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the activity_template layout id and casts the
    // result to this type.
    return (ActivityTemplateBinding)bind(component, view, R.layout.activity_template);
  }
}
