/*
 * Gives typed access to the views of the activity_my_trust layout, a CommonTabLayout and a
 * FrameLayout kept as final fields, and holds a bindable TrustViewModel variable. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with the activity_my_trust layout
 * id, and the bind overloads end in ViewDataBinding.bind with the same id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view
 * instances and implements setViewModel.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.entrust.TrustViewModel;
import com.fenterio.flycotablayout.CommonTabLayout;

public abstract class ActivityMyTrustBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout commTabLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns whatever is
   * stored, null included.
   */
  @Bindable
  protected TrustViewModel mViewModel;

  /**
   * The subclass has already looked up the views, so each field is final and assigned once here.
   */
  protected ActivityMyTrustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout commTabLayout, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTabLayout = commTabLayout;
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(@Nullable TrustViewModel viewModel);

  @Nullable
  public TrustViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityMyTrustBinding>inflateInternal(inflater, R.layout.activity_my_trust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root comes back on its own and
    // gets no layout params from a parent.
    return ViewDataBinding.<ActivityMyTrustBinding>inflateInternal(inflater, R.layout.activity_my_trust, null, false, component);
  }

  public static ActivityMyTrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTrustBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyTrustBinding)bind(component, view, R.layout.activity_my_trust);
  }
}
