/*
 * Gives typed access to the two views of the fragment_poster layout, a SlidingTabLayout and a
 * ViewPager, and holds the PosterViewModel bound to it. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.fragment_poster, which builds the concrete subclass. That
 * subclass hands the located views to the protected constructor and implements setViewModel.
 * getViewModel returns whatever setViewModel last stored, and null until the first call.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenterio.flycotablayout.SlidingTabLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.poster.PosterViewModel;

/**
 * Holds the views of fragment_poster: one tab per poster category over the pager of
 * category pages.
 */
public abstract class FragmentPosterBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PosterViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the one subclass shown
   * passes 0. Both view fields are final, so they point at the same views for the binding's whole
   * life.
   */
  protected FragmentPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PosterViewModel viewModel);

  @Nullable
  public PosterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally on DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPosterBinding>inflateInternal(inflater, R.layout.fragment_poster, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is left unattached and gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPosterBinding>inflateInternal(inflater, R.layout.fragment_poster, null, false, component);
  }

  public static FragmentPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_poster layout.
   */
  @Deprecated
  public static FragmentPosterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPosterBinding)bind(component, view, R.layout.fragment_poster);
  }
}
