/*
 * Gives typed access to the views of the fragment_template_one layout and holds the CardEntity
 * bound to it. Ten child views, including three tag text views, are exposed as public final
 * fields, and getCardEntity returns the card the subclass last stored. The inflate overloads
 * create a tree from R.layout.fragment_template_one. The bind overloads wrap a tree inflated
 * elsewhere. Overloads without a component argument pass DataBindingUtil's default component to
 * their counterparts.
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
 * Subclasses implement setCardEntity and the rebinding; this base fixes the view fields at
 * construction.
 */
public abstract class FragmentTemplateOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imgWeiChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  /**
   * Card currently bound; null is allowed and is the state before any set.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * The subclass has already located these views; _localFieldCount tells the base how many objects
   * it may observe.
   */
  protected FragmentTemplateOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgBg, RImageView imgHead, ImageView imgWeiChat,
      TextView tvContent, TextView tvName, TextView tvPhone, TextView tvTag1, TextView tvTag2,
      TextView tvTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgWeiChat = imgWeiChat;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  /**
   * Implementations must store the card in mCardEntity for getCardEntity to see it.
   */
  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  @NonNull
  public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view remains detached.
    return ViewDataBinding.<FragmentTemplateOneBinding>inflateInternal(inflater, R.layout.fragment_template_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view takes no layout parameters from a container.
    return ViewDataBinding.<FragmentTemplateOneBinding>inflateInternal(inflater, R.layout.fragment_template_one, null, false, component);
  }

  public static FragmentTemplateOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view came from fragment_template_one, the layout id passed here.
    return (FragmentTemplateOneBinding)bind(component, view, R.layout.fragment_template_one);
  }
}
