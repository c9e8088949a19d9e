/*
 * Declares the view references and bindable variables for the layout activity_call_back_sell,
 * along with the static entry points that inflate or bind it. The inflate and bind methods hand
 * the layout to the data binding library, which returns an instance of a concrete subclass. That
 * subclass passes the looked-up views to the protected constructor and implements the three
 * abstract setters. The getters only return the protected fields, so they reflect whatever the
 * subclass setters last stored.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

public abstract class ActivityCallBackSellBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.view.View bg;
    @NonNull
    public final android.widget.TextView btnBackCall;
    @NonNull
    public final android.widget.TextView btnEndCall;
    @NonNull
    public final android.view.View grayLine;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.LinearLayout ll3;
    @NonNull
    public final android.widget.LinearLayout ll4;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvArea2;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvHouseType;
    @NonNull
    public final android.widget.TextView tvHouseType2;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvLpName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPrice2;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final android.widget.TextView tvTip;
    // variables
    @androidx.databinding.Bindable
    protected com.torvetec.visitors.entity.HouseEntity mHouseEntity;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Bindable variables are protected so the concrete subclass can assign them from its setters;
     * each stays null until its setter runs.
     */
    @androidx.databinding.Bindable
    protected com.torvetec.visitors.entity.CommunityEntity mCommunity;
    @androidx.databinding.Bindable
    protected com.torvetec.visitors.ui.message.callback.CallBackViewModel mViewModel;

    /**
     * Stores each view passed in. The parameter order must match the subclass call, because most
     * arguments share the type TextView and a swap would compile but wire the wrong view.
     */
    protected ActivityCallBackSellBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, android.view.View bg, android.widget.TextView btnBackCall, android.widget.TextView btnEndCall, android.view.View grayLine, android.view.View line1, android.view.View line2, android.widget.LinearLayout ll1, android.widget.LinearLayout ll2, android.widget.LinearLayout ll3, android.widget.LinearLayout ll4, android.widget.TextView tvArea, android.widget.TextView tvArea2, android.widget.TextView tvDate, android.widget.TextView tvHouseType, android.widget.TextView tvHouseType2, android.widget.TextView tvInfo, android.widget.TextView tvLpName, android.widget.TextView tvPrice, android.widget.TextView tvPrice2, android.widget.TextView tvSource, android.widget.TextView tvTip, android.widget.TextView tvTitle) {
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
     * Abstract, so the subclass decides how a new value is stored and rebound; getHouseEntity only
     * returns the stored field.
     */
    public abstract void setHouseEntity(@Nullable com.torvetec.visitors.entity.HouseEntity houseEntity);

    @Nullable
    public com.torvetec.visitors.entity.HouseEntity getHouseEntity() {
        return mHouseEntity;
    }

    public abstract void setCommunity(@Nullable com.torvetec.visitors.entity.CommunityEntity community);

    @Nullable
    public com.torvetec.visitors.entity.CommunityEntity getCommunity() {
        return mCommunity;
    }

    public abstract void setViewModel(@Nullable com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel);

    @Nullable
    public com.torvetec.visitors.ui.message.callback.CallBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCallBackSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallBackSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_call_back_sell through the library and types the result through the
        // generic parameter, so that layout must produce this binding class.
        return androidx.databinding.ViewDataBinding.<ActivityCallBackSellBinding>inflateInternal(inflater, R.layout.activity_call_back_sell, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallBackSellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallBackSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view is not added to any parent.
        return androidx.databinding.ViewDataBinding.<ActivityCallBackSellBinding>inflateInternal(inflater, R.layout.activity_call_back_sell, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from activity_call_back_sell, using the
     * default component.
     */
    public static ActivityCallBackSellBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallBackSellBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of the library's bind is cast to this type; a view from another layout makes
        // the cast fail.
        return (ActivityCallBackSellBinding)bind(component, view, R.layout.activity_call_back_sell);
    }
}
