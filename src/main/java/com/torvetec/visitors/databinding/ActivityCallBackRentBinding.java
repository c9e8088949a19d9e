/*
 * Declares the bindable view references and data variables for the rent call-back layout,
 * activity_call_back_rent. A subclass supplies the view objects through the constructor and
 * implements the three setters, which decide how new values reach the views. The getters simply
 * return the protected fields. The static inflate and bind factories build an instance from that
 * layout through ViewDataBinding, using the library's default component unless one is passed.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.RentEntity;
import com.torvetec.visitors.ui.message.callback.CallBackViewModel;
import com.youth.banner.Banner;

/**
 * Public final fields give callers direct access to views in the layout. They are assigned once,
 * in the constructor.
 */
public abstract class ActivityCallBackRentBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final View bg;

    @NonNull
    public final TextView btnBackCall;

    @NonNull
    public final TextView btnEndCall;

    @NonNull
    public final View grayLine;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout ll4;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvArea2;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFeature;

    @NonNull
    public final TextView tvHouseType;

    @NonNull
    public final TextView tvHouseType2;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLpName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * These fields are protected so that subclass setters can assign them. The getters below
     * return them directly, and each is null until its setter runs.
     */
    @Bindable
    protected RentEntity mHouseEntity;

    @Bindable
    protected CommunityEntity mCommunity;

    @Bindable
    protected CallBackViewModel mViewModel;

    /**
     * Views arrive in a fixed parameter order and are stored without checks. _localFieldCount
     * tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityCallBackRentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, View bg, TextView btnBackCall, TextView btnEndCall, View grayLine, View line1,
        View line2, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
        TextView tvArea, TextView tvArea2, TextView tvDate, TextView tvFeature, TextView tvHouseType,
        TextView tvHouseType2, TextView tvInfo, TextView tvLpName, TextView tvPrice,
        TextView tvPrice2, TextView tvSource, TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bg = bg;
        this.btnBackCall = btnBackCall;
        this.btnEndCall = btnEndCall;
        this.grayLine = grayLine;
        this.line1 = line1;
        this.line2 = line2;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.tvArea = tvArea;
        this.tvArea2 = tvArea2;
        this.tvDate = tvDate;
        this.tvFeature = tvFeature;
        this.tvHouseType = tvHouseType;
        this.tvHouseType2 = tvHouseType2;
        this.tvInfo = tvInfo;
        this.tvLpName = tvLpName;
        this.tvPrice = tvPrice;
        this.tvPrice2 = tvPrice2;
        this.tvSource = tvSource;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * A getter returns whatever the last call to this setter stored.
     */
    public abstract void setHouseEntity(@Nullable RentEntity houseEntity);

    @Nullable
    public RentEntity getHouseEntity() {
        return mHouseEntity;
    }

    public abstract void setCommunity(@Nullable CommunityEntity community);

    @Nullable
    public CommunityEntity getCommunity() {
        return mCommunity;
    }

    public abstract void setViewModel(@Nullable CallBackViewModel viewModel);

    @Nullable
    public CallBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCallBackRentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCallBackRentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_call_back_rent under root, attaches it only when attachToRoot is true,
        // and returns the layout's binding.
        return ViewDataBinding.<ActivityCallBackRentBinding>inflateInternal(inflater, R.layout.activity_call_back_rent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallBackRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCallBackRentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityCallBackRentBinding>inflateInternal(inflater, R.layout.activity_call_back_rent, null, false, component);
    }

    public static ActivityCallBackRentBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallBackRentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is activity_call_back_rent, since that layout id is
        // passed to ViewDataBinding.bind.
        return (ActivityCallBackRentBinding)bind(component, view, R.layout.activity_call_back_rent);
    }
}
