/*
 * Binds a rental listing screen: a community, a rent entity and a callback view model are pushed
 * into the views of one layout. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind, and executeBindings later snapshots and clears those bits and refreshes only
 * the views whose inputs changed. The constructor maps the 36 views of the layout into a slot
 * array. It hands most of them to the superclass, keeps twelve for itself, then invalidates
 * everything so that the first pass fills every view.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class ActivityCallBackRentBindingImpl extends ActivityCallBackRentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the fixed slots 16 to 35 of the bindings array; views without an entry here
     * occupy slots 0 to 15 and are located by mapBindings through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.tvPrice, 17);
        sViewsWithIds.put(R.id.tvPrice2, 18);
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.tvArea, 20);
        sViewsWithIds.put(R.id.tvArea2, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.tvHouseType, 23);
        sViewsWithIds.put(R.id.tvHouseType2, 24);
        sViewsWithIds.put(R.id.grayLine, 25);
        sViewsWithIds.put(R.id.tvInfo, 26);
        sViewsWithIds.put(R.id.tvFeature, 27);
        sViewsWithIds.put(R.id.ll1, 28);
        sViewsWithIds.put(R.id.ll2, 29);
        sViewsWithIds.put(R.id.ll3, 30);
        sViewsWithIds.put(R.id.ll4, 31);
        sViewsWithIds.put(R.id.bg, 32);
        sViewsWithIds.put(R.id.tvTip, 33);
        sViewsWithIds.put(R.id.tvSource, 34);
        sViewsWithIds.put(R.id.tvDate, 35);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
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
    /**
     * Bit set of pending work: 0x1 community, 0x2 house entity, 0x4 view model, 0x8 full
     * invalidation. It starts at -1L so every bit reads as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCallBackRentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the size of the slot array and must exceed the highest slot index used in this
        // class, which is 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivityCallBackRentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor exactly. The 0 means no observable
        // fields are tracked, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[16]
                , (android.view.View) bindings[32]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[22]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tag on each bound view removes the marker used while mapping, so that only
        // the root carries the tag that setRootTag sets.
        this.btnBackCall.setTag(null);
        this.btnEndCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        this.tvLpName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass; without it the text views would stay empty until
        // some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is part of every mask tested in executeBindings, so any
            // pending bits it overwrites are still covered.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the 0x8 that invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5, 1 and 3 are routed to the typed setters. An unknown id leaves everything
        // untouched and returns false, and a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setCommunity((com.torvetec.visitors.entity.CommunityEntity) variable);
        } else if (1 == variableId) {
            setHouseEntity((com.torvetec.visitors.entity.RentEntity) variable);
        } else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.message.callback.CallBackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommunity(@Nullable com.torvetec.visitors.entity.CommunityEntity Community) {
        this.mCommunity = Community;
        synchronized (this) {
            // The lock guards the flags against executeBindings, which reads and clears them under
            // the same monitor.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5 before scheduling the rebind that will read mCommunity.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHouseEntity(@Nullable com.torvetec.visitors.entity.RentEntity HouseEntity) {
        this.mHouseEntity = HouseEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.torvetec.visitors.ui.message.callback.CallBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every field change is reported as not affecting
        // the bindings.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs while bindings execute sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.entity.CommunityEntity community = mCommunity;
        java.lang.String houseEntityExpireTime = null;
        java.lang.String communityNameTvLpNameGetResourcesGetStringRHalfSpaceHouseEntityTitle = null;
        java.lang.String houseEntityArea = null;
        java.lang.String houseEntityPayMode = null;
        java.lang.String communityName = null;
        com.torvetec.visitors.entity.RentEntity houseEntity = mHouseEntity;
        java.lang.String houseEntityRemodelLevel = null;
        java.lang.String houseEntityRentStatus = null;
        java.lang.String houseEntityHouseNo = null;
        java.lang.String houseEntityIsJointRent = null;
        java.lang.String houseEntityDeposit = null;
        java.lang.String houseEntityLayer = null;
        java.lang.String houseEntityDirection = null;
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEndCallCommand = null;

        // 0xb is 0x8|0x2|0x1. The combined name line depends on both the community and the house
        // entity, so a change to either rebuilds it, and it reads the other one's current value
        // too.
        if ((dirtyFlags & 0xbL) != 0) {

            // read houseEntity.title
            java.lang.String houseEntityTitle = null;
            // read community.name + tvLpName.getResources().getString(R.string.half_space)
            java.lang.String communityNameTvLpNameGetResourcesGetStringRHalfSpace = null;

            if ((community) != (null)) {
                // read community.name
                communityName = community.getName();
            }
            if ((houseEntity) != (null)) {
                houseEntityTitle = houseEntity.getTitle();
            }

            // Example: a community name A, a half_space string S and a title T give A + S + T as
            // the text of tvLpName.
            communityNameTvLpNameGetResourcesGetStringRHalfSpace = communityName + tvLpName.getResources().getString(R.string.half_space);
            // read (community.name + tvLpName.getResources().getString(R.string.half_space)) + houseEntity.title
            communityNameTvLpNameGetResourcesGetStringRHalfSpaceHouseEntityTitle = communityNameTvLpNameGetResourcesGetStringRHalfSpace + houseEntityTitle;

            // 0xa is 0x8|0x2, so the ten listing fields are read only when the house entity
            // changed. With a null entity they stay null, and the text views are set to null.
            if ((dirtyFlags & 0xaL) != 0) {
                if ((houseEntity) != (null)) {

                    // read houseEntity.expireTime
                    houseEntityExpireTime = houseEntity.getExpireTime();
                    // read houseEntity.area
                    houseEntityArea = houseEntity.getArea();
                    // read houseEntity.payMode
                    houseEntityPayMode = houseEntity.getPayMode();
                    // read houseEntity.remodelLevel
                    houseEntityRemodelLevel = houseEntity.getRemodelLevel();
                    // read houseEntity.rentStatus
                    houseEntityRentStatus = houseEntity.getRentStatus();
                    // read houseEntity.isJointRent
                    houseEntityIsJointRent = houseEntity.getIsJointRent();
                    // read houseEntity.layer
                    houseEntityLayer = houseEntity.getLayer();
                    // read houseEntity.direction
                    houseEntityDirection = houseEntity.getDirection();
                    // read houseEntity.deposit
                    houseEntityDeposit = houseEntity.getDeposit();
                    // read houseEntity.houseNo
                    houseEntityHouseNo = houseEntity.getHouseNo();
                }
            }
        }
        // 0xc is 0x8|0x4. A null view model leaves both commands null, and they are passed to the
        // click adapter as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                // read viewModel.callCommand
                viewModelCallCommand = viewModel.callCommand;
                // read viewModel.endCallCommand
                viewModelEndCallCommand = viewModel.endCallCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBackCall, viewModelCallCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnEndCall, viewModelEndCallCommand, false);
        }
        // Worked case: after only setHouseEntity the flags are 0x2, so the 0xa and 0xb blocks run
        // while the command block and the community-name block are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, houseEntityRentStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, houseEntityDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, houseEntityLayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, houseEntityArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseEntityIsJointRent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, houseEntityHouseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseEntityPayMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, houseEntityExpireTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, houseEntityRemodelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, houseEntityDeposit);
        }
        // 0x9 is 0x8|0x1: mboundView7 and tvTitle both show only the community name, so changes to
        // the house entity do not touch them.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, communityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, communityName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpName, communityNameTvLpNameGetResourcesGetStringRHalfSpaceHouseEntityTitle);
        }
    }
}
