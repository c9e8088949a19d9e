/*
 * Gives typed access to the views of the fragment_template_five layout and holds the CardEntity
 * bound to it. The public final fields expose nine child views, and getCardEntity returns the card
 * last stored by the subclass. The static inflate overloads build a new view tree from
 * R.layout.fragment_template_five. The bind overloads wrap a view that is already inflated. Each
 * overload without a component argument forwards to its twin, passing DataBindingUtil's default
 * component.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardEntity;

/**
 * Abstract because the subclass provides setCardEntity and the rebinding logic; the view fields
 * cannot change once the constructor returns.
 */
public abstract class FragmentTemplateFiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvXfs;

  /**
   * The bound card, which may be null; only subclasses write it, inside setCardEntity.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * The subclass has already found these views, and the constructor keeps them as given;
   * _localFieldCount tells the base class how many observable objects it can register.
   */
  protected FragmentTemplateFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgBg, RImageView imgHead, ImageView imgWeiChat,
      ImageView tvBg, TextView tvContent, TextView tvName, TextView tvPhone, TextView tvXfs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgWeiChat = imgWeiChat;
    this.tvBg = tvBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvXfs = tvXfs;
  }

  /**
   * Implementations must store the card in mCardEntity, since getCardEntity reads only that field.
   */
  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  @NonNull
  public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is left
    // for the caller to attach.
    return ViewDataBinding.<FragmentTemplateFiveBinding>inflateInternal(inflater, R.layout.fragment_template_five, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the root view gets no parent layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.<FragmentTemplateFiveBinding>inflateInternal(inflater, R.layout.fragment_template_five, null, false, component);
  }

  public static FragmentTemplateFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateFiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_template_five, the layout id
    // passed along here.
    return (FragmentTemplateFiveBinding)bind(component, view, R.layout.fragment_template_five);
  }
}
