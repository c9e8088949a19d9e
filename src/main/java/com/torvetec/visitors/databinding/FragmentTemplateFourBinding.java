/*
 * Gives typed access to the views of the fragment_template_four layout, including a TagFlowLayout,
 * and holds the CardEntity bound to them. Eight child views are exposed as public final fields,
 * and getCardEntity returns the card the subclass last stored. The inflate overloads create a new
 * tree from R.layout.fragment_template_four. The bind overloads adopt a view inflated elsewhere.
 * Overloads without a component argument delegate to their counterparts, passing DataBindingUtil's
 * default component.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The subclass supplies setCardEntity and the update logic; this class only carries the views and
 * the card field.
 */
public abstract class FragmentTemplateFourBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The current card, null until set; getCardEntity returns it unchanged.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * Stores the views the subclass looked up; _localFieldCount sizes the base class's table of
   * observed objects.
   */
  protected FragmentTemplateFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgBg, RImageView imgHead, ImageView imgWeiChat,
      TagFlowLayout tagFlowLayout, TextView tvContent, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgWeiChat = imgWeiChat;
    this.tagFlowLayout = tagFlowLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Implementations must write mCardEntity, since getCardEntity reads only that field.
   */
  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  @NonNull
  public static FragmentTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when no default was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentTemplateFourBinding>inflateInternal(inflater, R.layout.fragment_template_four, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean no parent layout parameters are applied.
    return ViewDataBinding.<FragmentTemplateFourBinding>inflateInternal(inflater, R.layout.fragment_template_four, null, false, component);
  }

  public static FragmentTemplateFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view whose tree came from fragment_template_four, the layout id passed
    // here.
    return (FragmentTemplateFourBinding)bind(component, view, R.layout.fragment_template_four);
  }
}
