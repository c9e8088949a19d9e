/*
 * Gives typed access to the fragment_edit_card layout: public final fields hold the views that
 * have ids, two bindable fields hold a CardEntity and an EditCardViewModel, and static factories
 * inflate or bind that layout. The setters are abstract. The concrete binding returned by
 * inflateInternal or bind implements them and pushes the values into the views. Each getter
 * returns the value of its protected field.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RImageView;
import com.suke.widget.SwitchButton;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.ui.mine.editcard.EditCardViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come from the static factories below, which return the concrete binding that the
 * data-binding mapper supplies for the fragment_edit_card layout.
 */
public abstract class FragmentEditCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cardImg;
    @NonNull
    public final ConstraintLayout cardTop;
    @NonNull
    public final RImageView imgHead;
    @NonNull
    public final RImageView imgHead1;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgLogo1;
    @NonNull
    public final ImageView imgPoster;
    @NonNull
    public final ImageView imgPoster2;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView imgRight1;
    @NonNull
    public final SwitchButton posterSwitch;
    @NonNull
    public final SwitchButton posterSwitch2;
    @NonNull
    public final RecyclerView recyclerViewFc;
    @NonNull
    public final RecyclerView recyclerViewTs;
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddress1;
    @NonNull
    public final TextView tvFc;
    @NonNull
    public final TextView tvJianjie;
    @NonNull
    public final TextView tvJj;
    @NonNull
    public final TextView tvJx;
    @NonNull
    public final TextView tvJy;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhone1;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvTs;
    @NonNull
    public final TextView tvVoice;
    /**
     * Card shown by this layout; it stays null until an implementation of setCardEntity assigns
     * it.
     */
    @Bindable
    protected CardEntity mCardEntity;
    /**
     * View model for this layout; it stays null until an implementation of setViewModel assigns
     * it.
     */
    @Bindable
    protected EditCardViewModel mViewModel;
    /**
     * Takes the 29 views that the subclass located, in the same order as the fields, and stores
     * them. Many parameters share a type, such as the thirteen TextViews and the six ImageViews,
     * so a swapped argument would still compile but would bind the wrong view.
     */
    protected FragmentEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout cardImg, ConstraintLayout cardTop, RImageView imgHead
        , RImageView imgHead1, ImageView imgLogo, ImageView imgLogo1, ImageView imgPoster
        , ImageView imgPoster2, ImageView imgRight, ImageView imgRight1, SwitchButton posterSwitch
        , SwitchButton posterSwitch2, RecyclerView recyclerViewFc, RecyclerView recyclerViewTs
        , TagFlowLayout tagFlowLayout, TextView tvAddress, TextView tvAddress1, TextView tvFc
        , TextView tvJianjie, TextView tvJj, TextView tvJx, TextView tvJy
        , TextView tvName, TextView tvName1, TextView tvPhone, TextView tvPhone1
        , TextView tvTop, TextView tvTs, TextView tvVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImg = cardImg;
        this.cardTop = cardTop;
        this.imgHead = imgHead;
        this.imgHead1 = imgHead1;
        this.imgLogo = imgLogo;
        this.imgLogo1 = imgLogo1;
        this.imgPoster = imgPoster;
        this.imgPoster2 = imgPoster2;
        this.imgRight = imgRight;
        this.imgRight1 = imgRight1;
        this.posterSwitch = posterSwitch;
        this.posterSwitch2 = posterSwitch2;
        this.recyclerViewFc = recyclerViewFc;
        this.recyclerViewTs = recyclerViewTs;
        this.tagFlowLayout = tagFlowLayout;
        this.tvAddress = tvAddress;
        this.tvAddress1 = tvAddress1;
        this.tvFc = tvFc;
        this.tvJianjie = tvJianjie;
        this.tvJj = tvJj;
        this.tvJx = tvJx;
        this.tvJy = tvJy;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.tvPhone = tvPhone;
        this.tvPhone1 = tvPhone1;
        this.tvTop = tvTop;
        this.tvTs = tvTs;
        this.tvVoice = tvVoice;
    }
    /**
     * Left to the concrete binding; getCardEntity only reads mCardEntity, so it reflects the new
     * card only if the implementation assigns that field.
     */
    public abstract void setCardEntity(@Nullable CardEntity cardEntity);
    @Nullable
    public CardEntity getCardEntity() {
        return mCardEntity;
    }
    /**
     * Same contract for the view model: getViewModel returns only what the implementation stores
     * in mViewModel.
     */
    public abstract void setViewModel(@Nullable EditCardViewModel viewModel);
    @Nullable
    public EditCardViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with no parent and the default binding component. The three-argument overload below
     * takes a parent for layout params and attaches to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take an explicit binding component and pass it, with the
     * fragment_edit_card layout id, straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, com.torvetec.visitors.R.layout.fragment_edit_card, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, com.torvetec.visitors.R.layout.fragment_edit_card, root, attachToRoot, component);
    }
    /**
     * Binds to a view already inflated from fragment_edit_card, using the default binding
     * component.
     */
    public static FragmentEditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of the base bind call to this type for the fragment_edit_card layout id.
     */
    @Deprecated
    public static FragmentEditCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditCardBinding)bind(component, view, com.torvetec.visitors.R.layout.fragment_edit_card);
    }
}
