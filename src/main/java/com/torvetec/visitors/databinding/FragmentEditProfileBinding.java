/*
 * Holds typed references to every view of the fragment_edit_profile layout, plus the two bindable
 * inputs, an EditProfileViewModel and a CardEntity. The subclass receives the views through the
 * constructor, implements the two abstract setters and does the binding. The getters only return
 * the stored fields. The static inflate and bind methods create or attach the binding for that one
 * layout, using DataBindingUtil's default component when the caller supplies none.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.ui.mine.editcard.EditProfileViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etWzjj;

  @NonNull
  public final SwitchButton homeSwitch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final SwitchButton schoolSwitch;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final View topGray;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvJx;

  @NonNull
  public final EditText tvJxTip;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final EditText tvSchool;

  @NonNull
  public final RelativeLayout tvSelect;

  @NonNull
  public final RelativeLayout tvVoice;

  @NonNull
  public final TextView tvVoiceTip;

  @NonNull
  public final TextView tvWzjj;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvYyjj;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until the view model is assigned.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Second bindable input, set through setCardEntity and returned as is by getCardEntity.
   */
  @Bindable
  protected CardEntity mCardEntity;

  /**
   * _localFieldCount is passed on to ViewDataBinding and counts the observable fields the subclass
   * watches; the views must come in the exact order of the fields assigned below.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, EditText etWzjj, SwitchButton homeSwitch, ImageView imgClose, View line1,
      View line2, View line3, View line4, SwitchButton schoolSwitch, TagFlowLayout tagFlowLayout,
      View topGray, TextView tvBq, TextView tvJx, EditText tvJxTip, TextView tvMax, TextView tvOr,
      EditText tvSchool, RelativeLayout tvSelect, RelativeLayout tvVoice, TextView tvVoiceTip,
      TextView tvWzjj, TextView tvXy, TextView tvYyjj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etWzjj = etWzjj;
    this.homeSwitch = homeSwitch;
    this.imgClose = imgClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.schoolSwitch = schoolSwitch;
    this.tagFlowLayout = tagFlowLayout;
    this.topGray = topGray;
    this.tvBq = tvBq;
    this.tvJx = tvJx;
    this.tvJxTip = tvJxTip;
    this.tvMax = tvMax;
    this.tvOr = tvOr;
    this.tvSchool = tvSchool;
    this.tvSelect = tvSelect;
    this.tvVoice = tvVoice;
    this.tvVoiceTip = tvVoiceTip;
    this.tvWzjj = tvWzjj;
    this.tvXy = tvXy;
    this.tvYyjj = tvYyjj;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCardEntity(@Nullable CardEntity cardEntity);

  @Nullable
  public CardEntity getCardEntity() {
    return mCardEntity;
  }

  /**
   * Inflates fragment_edit_profile under the optional parent; attachToParent decides whether the
   * new root is added to that parent.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast is fixed by the layout id, so the result is always this layout's binding class.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false to inflateInternal, so the root view is left unattached for the
    // caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_profile instead of inflating a new one.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout, and the result is
    // cast back to this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
