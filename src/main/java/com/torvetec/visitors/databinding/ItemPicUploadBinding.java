/*
 * Binds the item_pic_upload layout, which exposes one ImageView named dimage and a
 * PicItemViewModel variable, and provides static factories to inflate that layout or attach to a
 * view already built from it. The inflate and bind overloads without a component call those that
 * pass DataBindingUtil's default component, which hand R.layout.item_pic_upload to
 * ViewDataBinding. setViewModel is left abstract for the implementing class, while getViewModel
 * returns the stored field.
 */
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
import com.torvetec.visitors.im.ui.activity.PicItemViewModel;

public abstract class ItemPicUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dimage;

  /**
   * Null until the subclass setter stores a view model; getViewModel returns it unchanged.
   */
  @Bindable
  protected PicItemViewModel mViewModel;

  /**
   * dimage arrives already found in the inflated tree and becomes the only view field.
   */
  protected ItemPicUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimage = dimage;
  }

  public abstract void setViewModel(@Nullable PicItemViewModel viewModel);

  @Nullable
  public PicItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPicUploadBinding>inflateInternal(inflater, R.layout.item_pic_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPicUploadBinding>inflateInternal(inflater, R.layout.item_pic_upload, null, false, component);
  }

  /**
   * The view has to come from item_pic_upload, as that layout id is what the base class uses to
   * match it.
   */
  public static ItemPicUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPicUploadBinding)bind(component, view, R.layout.item_pic_upload);
  }
}
