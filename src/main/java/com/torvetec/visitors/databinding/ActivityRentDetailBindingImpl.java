/*
 * Binds the rent-detail screen's views to a CommunityEntity, a RentEntity and a
 * RentDetailViewModel. Each setter records its variable, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes a snapshot of the bits, clears them and pushes only the
 * affected values into the views. Eight small map and close views get click listeners that call
 * back into _internalCallbackOnClick with a source id from 1 to 8. That method forwards to the
 * view model it finds at click time. All reads and writes of mDirtyFlags happen inside
 * synchronized(this), so setters may run while a rebind is pending.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Also acts as the click-listener target: each generated OnClickListener holds this instance and
 * its own source id, and hands both back through _internalCallbackOnClick.
 */
public class ActivityRentDetailBindingImpl extends ActivityRentDetailBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, mapped to slots 27 to 52 of the
     * bindings array; slots 0 to 26 hold the tagged views that expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers below must match the indexes the private constructor casts from
        // bindings[], or a view would be cast to the wrong widget type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 27);
        sViewsWithIds.put(R.id.radioRroup, 28);
        sViewsWithIds.put(R.id.btnIndoor, 29);
        sViewsWithIds.put(R.id.btnFamily, 30);
        sViewsWithIds.put(R.id.btnVideo, 31);
        sViewsWithIds.put(R.id.btnVr, 32);
        sViewsWithIds.put(R.id.videoPlayer, 33);
        sViewsWithIds.put(R.id.tvPrice, 34);
        sViewsWithIds.put(R.id.tvPrice2, 35);
        sViewsWithIds.put(R.id.line1, 36);
        sViewsWithIds.put(R.id.tvArea, 37);
        sViewsWithIds.put(R.id.tvArea2, 38);
        sViewsWithIds.put(R.id.line2, 39);
        sViewsWithIds.put(R.id.tvHouseType, 40);
        sViewsWithIds.put(R.id.tvHouseType2, 41);
        sViewsWithIds.put(R.id.grayLine, 42);
        sViewsWithIds.put(R.id.tvInfo, 43);
        sViewsWithIds.put(R.id.tvFeature, 44);
        sViewsWithIds.put(R.id.ll1, 45);
        sViewsWithIds.put(R.id.ll2, 46);
        sViewsWithIds.put(R.id.ll3, 47);
        sViewsWithIds.put(R.id.ll4, 48);
        sViewsWithIds.put(R.id.grayLine2, 49);
        sViewsWithIds.put(R.id.tvBeside, 50);
        sViewsWithIds.put(R.id.bottom, 51);
        sViewsWithIds.put(R.id.tvCollect, 52);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views 5 to 15 are plain text targets filled from RentEntity fields when the houseEntity bit
     * (0x2) or the full-refresh bit (0x8) is set.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Views 23 to 26 receive the view model's copy, poster, share and collect commands through
     * ViewAdapter.onClickCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Created once in the constructor and never replaced; each listener carries a fixed source id
     * (mCallback33 is id 1 through mCallback40 is id 8), so the switch in _internalCallbackOnClick
     * decides the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * 53 is the size of the bindings array, one slot for each index 0 to 52 used by the tagged
     * views and by sViewsWithIds.
     */
    public ActivityRentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled and casts each slot to its widget type; the local
     * field count of 0 matches onFieldChange observing nothing.
     */
    private ActivityRentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments must keep the order of the parent's constructor parameters; the
        // indexes come from the layout tags and from sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[27]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (cn.jzvd.demo.customjzvd.MyJzvdStd) bindings[33]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views' tag slots are
        // free after binding.
        this.btnClose.setTag(null);
        this.bus.setTag(null);
        this.education.setTag(null);
        this.hospital.setTag(null);
        this.mapImage.setTag(null);
        // Views without an id are kept only in this class, as mboundViewN, where N is their slot
        // in bindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.relaxation.setTag(null);
        this.shopping.setTag(null);
        this.subway.setTag(null);
        this.tvLpName.setTag(null);
        this.tvTitle.setTag(null);
        this.vodeoClose.setTag(null);
        // Marks the root view as belonging to this binding, so the view can later be mapped back
        // to it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 7);
        // Source ids map to views as follows: 1 btnClose, 2 mapImage, 3 bus, 4 subway, 5
        // education, 6 hospital, 7 shopping and 8 relaxation; these pairs are set in
        // executeBindings.
        mCallback35 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 2);
        // Runs last, so the first executeBindings sees bit 0x8 and fills every view, including the
        // click listeners.
        invalidateAll();
    }

    /**
     * Replaces, not ORs, the flags with 0x8; every mask in executeBindings (0xb, 0xa, 0xc, 0x9,
     * 0x8) includes that bit, so the next pass rebinds everything from the current variables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by the data binding framework; ids 5, 1 and 3 are the same ids each
     * setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCommunity((com.torvetec.visitors.entity.CommunityEntity) variable);
        }
        else if (1 == variableId) {
            setHouseEntity((com.torvetec.visitors.entity.RentEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.house.rent.RentDetailViewModel) variable);
        }
        else {
            // Unknown ids leave all state untouched and report false so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting community marks bit 0x1, which refreshes mboundView9, tvTitle and the combined
     * tvLpName text on the next pass.
     */
    @Override
    public void setCommunity(@Nullable com.torvetec.visitors.entity.CommunityEntity Community) {
        this.mCommunity = Community;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot clear it
            // between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings rather than running it, so several setters in a
        // row lead to one pass with their bits ORed together.
        super.requestRebind();
    }
    /**
     * Setting houseEntity marks bit 0x2, which refreshes the ten RentEntity text views and
     * tvLpName.
     */
    @Override
    public void setHouseEntity(@Nullable com.torvetec.visitors.entity.RentEntity HouseEntity) {
        this.mHouseEntity = HouseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Setting viewModel marks bit 0x4, which rebinds the five command views; the eight click
     * listeners need no rebind because they read mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.house.rent.RentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field-level change events never trigger a rebind;
     * only the three setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works with bit masks: 0xb is community, houseEntity or full refresh; 0xa is houseEntity or
     * full; 0xc is viewModel or full; 0x9 is community or full. For example, after only
     * setHouseEntity the flags are 0x2, so the 0xb and 0xa blocks run and the 0xc, 0x9 and 0x8
     * blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step, so bits set by a setter during this
        // pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        com.torvetec.visitors.entity.CommunityEntity community = mCommunity;
        com.torvetec.visitors.entity.RentEntity houseEntity = mHouseEntity;
        com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
        java.lang.String communityNametoJavaLangStringHouseEntityTitle = null;
        java.lang.String houseEntityTitle = null;
        java.lang.String houseEntityExpireTime = null;
        java.lang.String houseEntityArea = null;
        java.lang.String houseEntityPayMode = null;
        java.lang.String houseEntityLayer = null;
        java.lang.String houseEntityDirection = null;
        java.lang.String houseEntityDeposit = null;
        java.lang.String communityName = null;
        java.lang.String houseEntityHouseNo = null;
        java.lang.String houseEntityRemodelLevel = null;
        java.lang.String houseEntityRentStatus = null;
        java.lang.String houseEntityIsJointRent = null;
        BindingCommand viewModelShareClick = null;
        BindingCommand viewModelCopyClick = null;
        BindingCommand viewModelCollectClick = null;
        BindingCommand viewModelBuildPosterClick = null;
        BindingCommand viewModelCloseVideoClick = null;

        // Builds tvLpName as name, then the half_space string resource, then title; for example
        // "Garden" and "Unit A" give "Garden" + half_space + "Unit A". A null name or title is
        // added by Java string concatenation as the text null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (community != null) {
                    // read community.name
                    communityName = community.getName();
                }
                if (houseEntity != null) {
                    // read houseEntity.title
                    houseEntityTitle = houseEntity.getTitle();
                }


                // read (community.name) + (@string/half_space)
                communityNametoJavaLangStringHouseEntityTitle = (communityName) + (tvLpName.getResources().getString(R.string.half_space));


                // read ((community.name) + (@string/half_space)) + (houseEntity.title)
                communityNametoJavaLangStringHouseEntityTitle = communityNametoJavaLangStringHouseEntityTitle + (houseEntityTitle);
        }
        // With a null houseEntity every local stays null, and the ten text views are set to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (houseEntity != null) {
                    // read houseEntity.expireTime
                    houseEntityExpireTime = houseEntity.getExpireTime();
                    // read houseEntity.area
                    houseEntityArea = houseEntity.getArea();
                    // read houseEntity.payMode
                    houseEntityPayMode = houseEntity.getPayMode();
                    // read houseEntity.layer
                    houseEntityLayer = houseEntity.getLayer();
                    // read houseEntity.direction
                    houseEntityDirection = houseEntity.getDirection();
                    // read houseEntity.deposit
                    houseEntityDeposit = houseEntity.getDeposit();
                    // read houseEntity.houseNo
                    houseEntityHouseNo = houseEntity.getHouseNo();
                    // read houseEntity.remodelLevel
                    houseEntityRemodelLevel = houseEntity.getRemodelLevel();
                    // read houseEntity.rentStatus
                    houseEntityRentStatus = houseEntity.getRentStatus();
                    // read houseEntity.isJointRent
                    houseEntityIsJointRent = houseEntity.getIsJointRent();
                }
        }
        // With a null viewModel all five commands stay null and are passed as null to
        // ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.shareClick
                    viewModelShareClick = viewModel.shareClick;
                    // read viewModel.copyClick
                    viewModelCopyClick = viewModel.copyClick;
                    // read viewModel.collectClick
                    viewModelCollectClick = viewModel.collectClick;
                    // read viewModel.buildPosterClick
                    viewModelBuildPosterClick = viewModel.buildPosterClick;
                    // read viewModel.closeVideoClick
                    viewModelCloseVideoClick = viewModel.closeVideoClick;
                }
        }
        // Listeners are attached only on a full refresh, because they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback33);
            this.bus.setOnClickListener(mCallback35);
            this.education.setOnClickListener(mCallback37);
            this.hospital.setOnClickListener(mCallback38);
            this.mapImage.setOnClickListener(mCallback34);
            this.relaxation.setOnClickListener(mCallback40);
            this.shopping.setOnClickListener(mCallback39);
            this.subway.setOnClickListener(mCallback36);
        }
        // Pairs each RentEntity value with its view: remodel level, deposit, rent status,
        // direction, layer, area, joint-rent flag, house number, pay mode and expire time go to
        // views 10 to 15 and 5 to 8.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, houseEntityRemodelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, houseEntityDeposit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, houseEntityRentStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, houseEntityDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, houseEntityLayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, houseEntityArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseEntityIsJointRent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, houseEntityHouseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, houseEntityPayMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, houseEntityExpireTime);
        }
        // Copy, poster, share and collect go to views 23 to 26, and close-video goes to
        // vodeoClose.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.mboundView23, viewModelCopyClick, false);
            ViewAdapter.onClickCommand(this.mboundView24, viewModelBuildPosterClick, false);
            ViewAdapter.onClickCommand(this.mboundView25, viewModelShareClick, false);
            ViewAdapter.onClickCommand(this.mboundView26, viewModelCollectClick, false);
            ViewAdapter.onClickCommand(this.vodeoClose, viewModelCloseVideoClick, false);
        }
        // The community name is written to two views, mboundView9 and tvTitle.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, communityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, communityName);
        }
        // Uses the same 0xb mask as the block that built the text, so tvLpName is only written
        // when that string was computed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpName, communityNametoJavaLangStringHouseEntityTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local and skips the call when it is null, so
        // clicks before setViewModel do nothing.
        switch(sourceId) {
            // The close button (source id 1) ends the screen through the view model's finish.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            // Shopping (source id 7) passes category 4 to onMapClick; the other map views pass 0
            // to 5 as listed in the constructor's id map.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Bus (source id 3) passes 0 to onMapClick, the same value as mapImage (source
                    // id 2).
                    viewModel.onMapClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(5);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.torvetec.visitors.ui.house.rent.RentDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): community
        flag 1 (0x2L): houseEntity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
