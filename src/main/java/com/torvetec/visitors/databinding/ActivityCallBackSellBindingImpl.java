/*
 * Binds a sell-listing call-back screen to three inputs: a community, a house entity and a view
 * model. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the bits and rewrites only the views that depend on
 * the inputs that changed: house fields go to a row of text views, the community name goes to two
 * views, and the view model's two commands go to the call buttons. All views are located once in
 * the constructor through mapBindings, and none are looked up again.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CommunityEntity;
import com.torvetec.visitors.entity.HouseEntity;
import com.torvetec.visitors.ui.message.callback.CallBackViewModel;

public class ActivityCallBackSellBindingImpl extends ActivityCallBackSellBinding {

    /**
     * Stays null because the layout includes no other binding layouts, so mapBindings has no
     * included bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that no expression writes to slots 15 to 33 of the array that
     * mapBindings fills, so the base class can still expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.tvPrice, 16);
        sViewsWithIds.put(R.id.tvPrice2, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.tvArea, 19);
        sViewsWithIds.put(R.id.tvArea2, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.tvHouseType, 22);
        sViewsWithIds.put(R.id.tvHouseType2, 23);
        sViewsWithIds.put(R.id.grayLine, 24);
        sViewsWithIds.put(R.id.tvInfo, 25);
        sViewsWithIds.put(R.id.ll1, 26);
        sViewsWithIds.put(R.id.ll2, 27);
        sViewsWithIds.put(R.id.ll3, 28);
        sViewsWithIds.put(R.id.ll4, 29);
        sViewsWithIds.put(R.id.bg, 30);
        sViewsWithIds.put(R.id.tvTip, 31);
        sViewsWithIds.put(R.id.tvSource, 32);
        sViewsWithIds.put(R.id.tvDate, 33);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views have expressions but no id, so they are reachable only through the slots the
     * layout tagged, and only executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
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
     * mapBindings walks the root's view tree once and fills a 34-slot array. Slots 15 to 33 come
     * from sViewsWithIds. Slots 0 to 14 hold the root and the views that executeBindings writes.
     */
    public ActivityCallBackSellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityCallBackSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views in the order the base constructor declares them. A local field
        // count of 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[15]
                , (android.view.View) bindings[30]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[21]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the marker tag on each bound view after it has been located, so it no longer
        // reads as a binding tag.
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
        // Links this binding to the root view, so a later bind or getBinding on that root finds
        // this instance instead of mapping the tree again.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll replaces that with 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 belongs to no variable, and every mask tested in executeBindings includes
            // it, so this one bit makes the next pass refresh every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings,
            // which clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setCommunity((CommunityEntity) variable);
        } else if (1 == variableId) {
            setHouseEntity((HouseEntity) variable);
        } else if (3 == variableId) {
            setViewModel((CallBackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommunity(@Nullable CommunityEntity Community) {
        this.mCommunity = Community;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHouseEntity(@Nullable HouseEntity HouseEntity) {
        this.mHouseEntity = HouseEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CallBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // marks a fresh rebind, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String communityName = null;
        java.lang.String houseHouseEntityArea = null;
        java.lang.String houseHouseEntityPrice = null;
        com.torvetec.visitors.entity.CommunityEntity community = mCommunity;
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        java.lang.String houseHouseEntityRemodelLevel = null;
        com.torvetec.visitors.entity.HouseEntity houseEntity = mHouseEntity;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallCommand = null;
        java.lang.String houseHouseEntityPropertyRight = null;
        java.lang.String houseHouseEntityTitle = null;
        java.lang.String houseHouseEntityHouseStatus = null;
        java.lang.String houseHouseEntityHouseCreatedYear = null;
        java.lang.String houseHouseEntityLayer = null;
        java.lang.String houseHouseEntityDirection = null;
        java.lang.String houseHouseEntityHouseNo = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEndCallCommand = null;

        // 0xf covers all four bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 is the community bit plus the invalidate-all bit. For example, after only
            // setHouseEntity the flags are 0x2, 0x2 & 0x9 is 0, and the community name is neither
            // read nor written.
            if ((dirtyFlags & 0x9L) != 0) {
                if (community != null) {
                    // read community.name
                    communityName = community.getName();
                }
            }
            // 0xa is the house bit plus the invalidate-all bit. With flags 0x2 it gives 0x2, so
            // all ten house fields are read. The price then gets the unit_yuan string appended,
            // taken from mboundView4's resources.
            if ((dirtyFlags & 0xaL) != 0) {
                if (houseEntity != null) {
                    // read houseEntity.area
                    houseHouseEntityArea = houseEntity.getArea();
                    // read houseEntity.remodelLevel
                    houseHouseEntityRemodelLevel = houseEntity.getRemodelLevel();
                    // read houseEntity.propertyRight
                    houseHouseEntityPropertyRight = houseEntity.getPropertyRight();
                    // read houseEntity.title
                    houseHouseEntityTitle = houseEntity.getTitle();
                    // read houseEntity.houseStatus
                    houseHouseEntityHouseStatus = houseEntity.getHouseStatus();
                    // read houseEntity.price
                    houseHouseEntityPrice = houseEntity.getPrice();
                    // read houseEntity.houseCreatedYear
                    houseHouseEntityHouseCreatedYear = houseEntity.getHouseCreatedYear();
                    // read houseEntity.layer
                    houseHouseEntityLayer = houseEntity.getLayer();
                    // read houseEntity.direction
                    houseHouseEntityDirection = houseEntity.getDirection();
                    // read houseEntity.houseNo
                    houseHouseEntityHouseNo = houseEntity.getHouseNo();
                }

                // read (houseEntity.price) + (@string/unit_yuan)
                houseHouseEntityPrice = houseHouseEntityPrice + mboundView4.getResources().getString(R.string.unit_yuan);
            }
        }
        // 0xc is the view-model bit plus the invalidate-all bit. A null view model leaves both
        // commands null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.callCommand
                viewModelCallCommand = viewModel.callCommand;
                // read viewModel.endCallCommand
                viewModelEndCallCommand = viewModel.endCallCommand;
            }
        }
        // The commands are passed even when they are null, so clearing the view model also rebinds
        // both buttons with null commands.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBackCall, viewModelCallCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnEndCall, viewModelEndCallCommand, false);
        }
        // Each house field goes to one text view; the title goes to tvLpName, and the price text
        // built above goes to mboundView4.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, houseHouseEntityLayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, houseHouseEntityHouseCreatedYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, houseHouseEntityPropertyRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseHouseEntityHouseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, houseHouseEntityPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseHouseEntityRemodelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, houseHouseEntityArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, houseHouseEntityHouseStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, houseHouseEntityDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpName, houseHouseEntityTitle);
        }
        // The same community name is written to both mboundView6 and tvTitle, so both change
        // together on every community update.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, communityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, communityName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): community
        flag 1 (0x2L): houseEntity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
