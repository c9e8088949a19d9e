/*
 * Declares the view fields and bindable variables of the trust call-back layout, and the static
 * entry points that inflate or bind it. Views are handed in once through the constructor and never
 * change afterwards. The house entity and view model are stored by setters that this class leaves
 * to a subclass, and the getters return whatever those setters last stored.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.entity.NewHouseEntity;
import com.torvetec.visitors.ui.message.callback.CallBackViewModel;

/**
 * Every public view field is final and non-null, so callers can use them directly without lookups.
 */
public abstract class ActivityCallBackTrustBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final TextView btnBackCall;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnEndCall;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    // variables
    @Bindable
    protected NewHouseEntity mHouseEntity;
    /**
     * Protected so that the concrete setters can write them; the getters below only read them.
     */
    @Bindable
    protected CallBackViewModel mViewModel;

    /**
     * The base constructor receives the binding component, the root view and the count of watched
     * observable fields, and each view is then stored unchanged.
     */
    protected ActivityCallBackTrustBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout bottom
            , TextView btnBackCall
            , ImageView btnClose
            , TextView btnEndCall
            , LinearLayout llBtn
            , TextView tvContent
            , TextView tvDate
            , TextView tvSource
            , TextView tvTip
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btnBackCall = btnBackCall;
        this.btnClose = btnClose;
        this.btnEndCall = btnEndCall;
        this.llBtn = llBtn;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvSource = tvSource;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
    /**
     * Implemented by the concrete binding, which must also schedule a rebind so that the title
     * follows the new entity.
     */
    public abstract void setHouseEntity(@Nullable com.torvetec.visitors.entity.NewHouseEntity HouseEntity);
    @Nullable
    public com.torvetec.visitors.entity.NewHouseEntity getHouseEntity() {
        return mHouseEntity;
    }

    public abstract void setViewModel(@Nullable com.torvetec.visitors.ui.message.callback.CallBackViewModel ViewModel);
    @Nullable
    public com.torvetec.visitors.ui.message.callback.CallBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCallBackTrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallBackTrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_call_back_trust and returns the binding for it, attaching the new tree
        // to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityCallBackTrustBinding>inflateInternal(inflater, com.torvetec.visitors.R.layout.activity_call_back_trust, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCallBackTrustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallBackTrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallBackTrustBinding>inflateInternal(inflater, com.torvetec.visitors.R.layout.activity_call_back_trust, null, false, component);
    }

    /**
     * Binds an already-inflated view with the default component instead of inflating a new tree.
     */
    public static ActivityCallBackTrustBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCallBackTrustBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of activity_call_back_trust, which is the
        // layout id passed here.
        return (ActivityCallBackTrustBinding)bind(component, view, com.torvetec.visitors.R.layout.activity_call_back_trust);
    }
}
