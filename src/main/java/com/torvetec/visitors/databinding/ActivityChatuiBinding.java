/*
 * Declares the view fields and the chat view-model variable for the chat UI layout: input, emotion
 * and voice controls, a message list inside a refresh layout, a view pager and the header views. A
 * subclass supplies the setter for the view model. The static inflate and bind methods create an
 * instance for activity_chatui, either from a new tree or from a view that is already inflated.
 * Every view field is assigned once in the constructor and never changes afterwards.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvetec.visitors.R;
import com.torvetec.visitors.im.ui.activity.ChatViewModel;
import com.torvetec.visitors.im.widget.NoScrollViewPager;
import com.torvetec.visitors.im.widget.StateButton;

public abstract class ActivityChatuiBinding extends ViewDataBinding {

    /**
     * Each public view field is final and non-null, located once for the life of the binding.
     */
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView emotionAdd;
    @NonNull
    public final ImageView emotionButton;
    @NonNull
    public final RelativeLayout emotionLayout;
    @NonNull
    public final StateButton emotionSend;
    @NonNull
    public final ImageView emotionVoice;
    @NonNull
    public final RImageView imgHouse;
    @NonNull
    public final ImageView imgPlatform;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final RTextView tvType;
    @NonNull
    public final NoScrollViewPager viewpager;
    @NonNull
    public final TextView voiceText;

    // variables
    @Bindable
    protected ChatViewModel mViewModel;

    /**
     * Stores every view exactly as passed; the binding component, root and watched-field count go
     * to ViewDataBinding.
     */
    protected ActivityChatuiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottom
            , ImageView btnClose
            , EditText editText
            , ImageView emotionAdd
            , ImageView emotionButton
            , RelativeLayout emotionLayout
            , StateButton emotionSend
            , ImageView emotionVoice
            , RImageView imgHouse
            , ImageView imgPlatform
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout rlTitle
            , ConstraintLayout top
            , TextView tvInfo
            , TextView tvPrice
            , TextView tvTitle
            , TextView tvTopTitle
            , RTextView tvType
            , NoScrollViewPager viewpager
            , TextView voiceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btnClose = btnClose;
        this.editText = editText;
        this.emotionAdd = emotionAdd;
        this.emotionButton = emotionButton;
        this.emotionLayout = emotionLayout;
        this.emotionSend = emotionSend;
        this.emotionVoice = emotionVoice;
        this.imgHouse = imgHouse;
        this.imgPlatform = imgPlatform;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlTitle = rlTitle;
        this.top = top;
        this.tvInfo = tvInfo;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.tvType = tvType;
        this.viewpager = viewpager;
        this.voiceText = voiceText;
    }
    /**
     * Declared abstract so that the concrete binding decides how a new view model is applied to
     * the views.
     */
    public abstract void setViewModel(@Nullable com.torvetec.visitors.im.ui.activity.ChatViewModel ViewModel);
    @Nullable
    public com.torvetec.visitors.im.ui.activity.ChatViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChatuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_chatui through inflateInternal, which returns the binding created for
        // that layout.
        return ViewDataBinding.<ActivityChatuiBinding>inflateInternal(inflater, R.layout.activity_chatui, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new tree is never attached here.
        return ViewDataBinding.<ActivityChatuiBinding>inflateInternal(inflater, R.layout.activity_chatui, null, false, component);
    }

    /**
     * Binds an existing view with the default component instead of inflating.
     */
    public static ActivityChatuiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatuiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of activity_chatui, the layout id passed
        // in.
        return (ActivityChatuiBinding)bind(component, view, R.layout.activity_chatui);
    }
}
