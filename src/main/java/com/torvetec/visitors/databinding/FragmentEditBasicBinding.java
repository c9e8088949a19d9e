/*
 * Gives typed access to the fragment_edit_basic layout: public final fields hold the views that
 * have ids, two bindable fields hold a CardEntity and an EditBasicViewModel, and static factories
 * inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * the fragment_edit_basic layout id, and the object returned is the concrete subclass that
 * implements the abstract setters. Callers then call setCardEntity and setViewModel, and that
 * subclass pushes those values into the views.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.ui.mine.editcard.EditBasicViewModel;

public abstract class FragmentEditBasicBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLocation;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final RImageView imgHead;
    @NonNull
    public final RImageView imgWeiChat;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvWeichat;
    @NonNull
    public final TextView tvWeicode;
    @NonNull
    public final TextView tvXm;
    /**
     * Last card passed to setCardEntity, null before the first call; getCardEntity returns it, and
     * the subclass both fills the form fields from it and writes typed text back into it.
     */
    @Bindable
    protected CardEntity mCardEntity;
    /**
     * Last view model passed to setViewModel, null until one is set; the subclass reads the click
     * commands from it.
     */
    @Bindable
    protected EditBasicViewModel mViewModel;
    /**
     * Stores the views found by the subclass in the public fields after the base class has
     * recorded the root and how many observable local fields it tracks.
     */
    protected FragmentEditBasicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLocation, Button btnOk, RImageView imgHead, RImageView imgWeiChat, RelativeLayout top
        , TextView tvAddress, TextView tvHead, TextView tvPhone, TextView tvWeichat
        , TextView tvWeicode, TextView tvXm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocation = btnLocation;
        this.btnOk = btnOk;
        this.imgHead = imgHead;
        this.imgWeiChat = imgWeiChat;
        this.top = top;
        this.tvAddress = tvAddress;
        this.tvHead = tvHead;
        this.tvPhone = tvPhone;
        this.tvWeichat = tvWeichat;
        this.tvWeicode = tvWeicode;
        this.tvXm = tvXm;
    }
    public abstract void setCardEntity(@Nullable CardEntity cardEntity);
    @Nullable
    public CardEntity getCardEntity() {
        return mCardEntity;
    }
    public abstract void setViewModel(@Nullable EditBasicViewModel viewModel);
    @Nullable
    public EditBasicViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, and uses the
     * default binding component.
     */
    @NonNull
    public static FragmentEditBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEditBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditBasicBinding>inflateInternal(inflater, com.torvetec.visitors.R.layout.fragment_edit_basic, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentEditBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditBasicBinding>inflateInternal(inflater, com.torvetec.visitors.R.layout.fragment_edit_basic, root, attachToRoot, component);
    }
    /**
     * Binds to a view already inflated from fragment_edit_basic instead of inflating a new one.
     */
    public static FragmentEditBasicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditBasicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEditBasicBinding)bind(component, view, com.torvetec.visitors.R.layout.fragment_edit_basic);
    }
}
