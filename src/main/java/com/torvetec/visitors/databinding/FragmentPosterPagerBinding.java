/*
 * Gives typed access to the RecyclerView of fragment_poster_pager and keeps the PosterViewModel
 * handed to it. Each inflate and bind overload resolves through ViewDataBinding with
 * R.layout.fragment_poster_pager, which builds the concrete subclass. That subclass passes the
 * located grid to the protected constructor and implements setViewModel. getViewModel returns the
 * last stored model, or null before any is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.poster.PosterViewModel;

/**
 * Holds the poster grid of fragment_poster_pager, plus its PosterViewModel variable.
 */
public abstract class FragmentPosterPagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PosterViewModel mViewModel;

  /**
   * Only the grid is exposed here; the root FrameLayout stays private to the subclass, which
   * passes 0 observed fields.
   */
  protected FragmentPosterPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PosterViewModel viewModel);

  @Nullable
  public PosterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPosterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows attachToRoot; root, when given, still supplies the layout params of the
    // inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form takes the component as a plain Object and passes it on as is.
    return ViewDataBinding.<FragmentPosterPagerBinding>inflateInternal(inflater, R.layout.fragment_poster_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPosterPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPosterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to size the root from.
    return ViewDataBinding.<FragmentPosterPagerBinding>inflateInternal(inflater, R.layout.fragment_poster_pager, null, false, component);
  }

  public static FragmentPosterPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a fragment_poster_pager layout.
   */
  @Deprecated
  public static FragmentPosterPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPosterPagerBinding)bind(component, view, R.layout.fragment_poster_pager);
  }
}
