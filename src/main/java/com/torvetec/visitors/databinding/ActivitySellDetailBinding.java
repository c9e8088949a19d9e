/*
 * Declares the sell-detail screen's binding type: public references to its named views and three
 * bindable variables, a CommunityEntity, a HouseEntity and a SellDetailViewModel. The setters are
 * abstract, and the getters return whatever was last stored in the protected fields. Callers
 * obtain an instance through the static inflate and bind methods. These pass
 * R.layout.activity_sell_detail and a binding component to ViewDataBinding, which creates and
 * returns the matching binding.
 */
package com.torvetec.visitors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.demo.customjzvd.MyJzvdStd;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.HouseEntity;
import com.torvetec.visitors.ui.house.sell.SellDetailViewModel;
import com.youth.banner.Banner;

/**
 * Callers should use the inflate or bind factories rather than a constructor, because the
 * constructor is protected and expects views already found in the layout.
 */
public abstract class ActivitySellDetailBinding extends ViewDataBinding {

    @Bindable
    protected CommunityEntity mCommunity;

    @Bindable
    protected HouseEntity mHouseEntity;

    @Bindable
    protected SellDetailViewModel mViewModel;

    /**
     * Every view field is final and set once in the constructor, so callers can read these
     * references directly for the binding's whole life.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RadioButton btnFamily;

    @NonNull
    public final RadioButton btnIndoor;

    @NonNull
    public final RadioButton btnVideo;

    @NonNull
    public final RadioButton btnVr;

    @NonNull
    public final TextView bus;

    @NonNull
    public final TextView education;

    @NonNull
    public final View grayLine;

    @NonNull
    public final View grayLine2;

    @NonNull
    public final TextView hospital;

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
    public final ImageView mapImage;

    @NonNull
    public final RadioGroup radioRroup;

    @NonNull
    public final TextView relaxation;

    @NonNull
    public final TextView shopping;

    @NonNull
    public final TextView subway;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvArea2;

    @NonNull
    public final TextView tvBeside;

    @NonNull
    public final CheckBox tvCollect;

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
    public final TextView tvTitle;

    /**
     * Video player widget from the cn.jzvd library, placed in the same slot list as the plain
     * views.
     */
    @NonNull
    public final MyJzvdStd videoPlayer;

    @NonNull
    public final TextView vodeoClose;

    /**
     * The parameters come in a fixed order, which an implementing class must follow when it casts
     * the entries of its bindings array.
     */
    protected ActivitySellDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, LinearLayout bottom, ImageView btnClose, RadioButton btnFamily,
        RadioButton btnIndoor, RadioButton btnVideo, RadioButton btnVr, TextView bus,
        TextView education, View grayLine, View grayLine2, TextView hospital, View line1,
        View line2, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
        ImageView mapImage, RadioGroup radioRroup, TextView relaxation, TextView shopping,
        TextView subway, TextView tvArea, TextView tvArea2, TextView tvBeside, CheckBox tvCollect,
        TextView tvHouseType, TextView tvHouseType2, TextView tvInfo, TextView tvLpName,
        TextView tvPrice, TextView tvPrice2, TextView tvTitle, MyJzvdStd videoPlayer,
        TextView vodeoClose) {
        // The local field count goes to ViewDataBinding, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bottom = bottom;
        this.btnClose = btnClose;
        this.btnFamily = btnFamily;
        this.btnIndoor = btnIndoor;
        this.btnVideo = btnVideo;
        this.btnVr = btnVr;
        this.bus = bus;
        this.education = education;
        this.grayLine = grayLine;
        this.grayLine2 = grayLine2;
        this.hospital = hospital;
        this.line1 = line1;
        this.line2 = line2;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.mapImage = mapImage;
        this.radioRroup = radioRroup;
        this.relaxation = relaxation;
        this.shopping = shopping;
        this.subway = subway;
        this.tvArea = tvArea;
        this.tvArea2 = tvArea2;
        this.tvBeside = tvBeside;
        this.tvCollect = tvCollect;
        this.tvHouseType = tvHouseType;
        this.tvHouseType2 = tvHouseType2;
        this.tvInfo = tvInfo;
        this.tvLpName = tvLpName;
        this.tvPrice = tvPrice;
        this.tvPrice2 = tvPrice2;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
        this.vodeoClose = vodeoClose;
    }

    /**
     * Abstract, so how a new value is stored and when views refresh depends on the implementing
     * class.
     */
    public abstract void setHouseEntity(@Nullable HouseEntity houseEntity);

    /**
     * Returns the field as it is, which is null until a house entity has been set.
     */
    @Nullable
    public HouseEntity getHouseEntity() {
        return mHouseEntity;
    }

    public abstract void setCommunity(@Nullable CommunityEntity community);

    @Nullable
    public CommunityEntity getCommunity() {
        return mCommunity;
    }

    public abstract void setViewModel(@Nullable SellDetailViewModel viewModel);

    @Nullable
    public SellDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot controls whether
     * the inflated view is added to root.
     */
    @NonNull
    public static ActivitySellDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySellDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument of inflateInternal fixes the return type; the layout id selects which
        // binding the framework builds.
        return ViewDataBinding.<ActivitySellDetailBinding>inflateInternal(inflater, R.layout.activity_sell_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySellDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySellDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivitySellDetailBinding>inflateInternal(inflater, R.layout.activity_sell_detail, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivitySellDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySellDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from activity_sell_detail; for a view of another
        // layout the cast can fail at runtime.
        return (ActivitySellDetailBinding)bind(component, view, R.layout.activity_sell_detail);
    }
}
