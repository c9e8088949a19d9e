/*
 * Binds the sell-detail screen's views to three variables: a community, a house entity and a view
 * model. Each setter stores its variable, sets that variable's bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears the flags, then refreshes
 * only the view groups whose bit is set, or all groups when the full-invalidate bit 0x8 is set.
 * House fields fill text views, the community name fills two text views, and view-model commands
 * become click handlers on five views. Eight fixed listeners route clicks through
 * _internalCallbackOnClick, which reads the view model at click time and either finishes it or
 * calls onMapClick with an index.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;
import com.torvetec.visitors.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each wrapped listener built in the constructor call
 * back into _internalCallbackOnClick with its own source id.
 */
@SuppressWarnings("unchecked")
public class ActivitySellDetailBindingImpl extends ActivitySellDetailBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 26 to 50 of the bindings array; these views have ids but take no
     * binding expressions, while slots 0 to 25 hold the root and the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 26);
        sViewsWithIds.put(R.id.radioRroup, 27);
        sViewsWithIds.put(R.id.btnIndoor, 28);
        sViewsWithIds.put(R.id.btnFamily, 29);
        sViewsWithIds.put(R.id.btnVideo, 30);
        sViewsWithIds.put(R.id.btnVr, 31);
        sViewsWithIds.put(R.id.videoPlayer, 32);
        sViewsWithIds.put(R.id.tvPrice, 33);
        sViewsWithIds.put(R.id.tvPrice2, 34);
        sViewsWithIds.put(R.id.line1, 35);
        sViewsWithIds.put(R.id.tvArea, 36);
        sViewsWithIds.put(R.id.tvArea2, 37);
        sViewsWithIds.put(R.id.line2, 38);
        sViewsWithIds.put(R.id.tvHouseType, 39);
        sViewsWithIds.put(R.id.tvHouseType2, 40);
        sViewsWithIds.put(R.id.grayLine, 41);
        sViewsWithIds.put(R.id.tvInfo, 42);
        sViewsWithIds.put(R.id.ll1, 43);
        sViewsWithIds.put(R.id.ll2, 44);
        sViewsWithIds.put(R.id.ll3, 45);
        sViewsWithIds.put(R.id.ll4, 46);
        sViewsWithIds.put(R.id.grayLine2, 47);
        sViewsWithIds.put(R.id.tvBeside, 48);
        sViewsWithIds.put(R.id.bottom, 49);
        sViewsWithIds.put(R.id.tvCollect, 50);
    }
    /**
     * Bits are 0x1 community, 0x2 house entity, 0x4 view model and 0x8 everything. The field
     * starts at -1, so every bit is set, and the constructor's invalidateAll then replaces it with
     * 0x8, which every mask in executeBindings includes. It is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text views with no public field, each filled by executeBindings; mboundView6 also supplies
     * the resources used for the price unit.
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
    /**
     * These four layouts receive the view model's copy, poster, share and collect commands as
     * click handlers.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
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
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback wraps this binding with a source id from 1 to 8; the id, not the field name,
     * selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root into a 51-slot array, indexes 0 to 50, using sViewsWithIds to
     * place id-only views, and hands it to the private constructor.
     */
    public ActivitySellDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked, which is why
     * onFieldChange always returns false; each view is then taken from its fixed slot and cast to
     * the declared type.
     */
    private ActivitySellDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[26]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[48]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (cn.jzvd.demo.customjzvd.MyJzvdStd) bindings[32]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on every bound view, then setRootTag ties the root view to this binding
        // so the binding can be looked up from it.
        this.btnClose.setTag(null);
        this.bus.setTag(null);
        this.education.setTag(null);
        this.hospital.setTag(null);
        this.mapImage.setTag(null);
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
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 7);
        // Source ids tie listeners to views as follows: 1 btnClose, 2 mapImage, 3 bus, 4 subway, 5
        // education, 6 hospital, 7 shopping, 8 relaxation. The views only receive them when
        // executeBindings sees bit 0x8.
        mCallback11 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 2);
        // Requests the first pass, so listeners are attached and texts filled even if no variable
        // is ever set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 rather than ORing into them; every mask tested in
     * executeBindings contains 0x8, so the next pass refreshes all view groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings, which zeroes the
     * flags.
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
     * Dispatches by variable id: 5 goes to setCommunity, 1 to setHouseEntity and 3 to
     * setViewModel. Any other id leaves state unchanged and returns false. A value of the wrong
     * type for a matched id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCommunity((com.torvetec.visitors.entity.CommunityEntity) variable);
        }
        else if (1 == variableId) {
            setHouseEntity((com.torvetec.visitors.entity.HouseEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.house.sell.SellDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the community, sets bit 0x1, notifies observers of property id 5 and requests a
     * rebind; that bit refreshes only the two community-name views. A null community passes null
     * text to both.
     */
    @Override
    public void setCommunity(@Nullable com.torvetec.visitors.entity.CommunityEntity Community) {
        this.mCommunity = Community;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2 and property id 1; in executeBindings this bit drives
     * the ten house text views.
     */
    @Override
    public void setHouseEntity(@Nullable com.torvetec.visitors.entity.HouseEntity HouseEntity) {
        this.mHouseEntity = HouseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x4 and property id 3, refreshing the five command click
     * handlers. The eight fixed listeners need no rebind because they read mViewModel at click
     * time.
     */
    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.house.sell.SellDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a setter running during this pass sets
     * fresh bits and causes another pass instead of being lost. Variables are copied to locals so
     * each group reads one consistent value. Example: after setHouseEntity alone the flags are
     * 0x2. 0x2 & 0xa is nonzero, so the house texts update. 0x2 & 0x9 and 0x2 & 0xc are zero, so
     * the community texts and click handlers stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.entity.CommunityEntity Community = mCommunity;
        com.torvetec.visitors.entity.HouseEntity houseEntity = mHouseEntity;
        com.torvetec.visitors.ui.house.sell.SellDetailViewModel viewModel = mViewModel;
        java.lang.String communityName = null;
        java.lang.String houseEntityStatus = null;
        java.lang.String houseEntityPrice = null;
        java.lang.String houseEntityRemodelLevel = null;
        java.lang.String houseEntityArea = null;
        java.lang.String houseEntityHouseNo = null;
        java.lang.String houseEntityPropertyRight = null;
        java.lang.String houseEntityTitle = null;
        java.lang.String houseEntityPriceMboundView6ResourcesHouseEntityPrice = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand closeVideoClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand collectClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand shareClick = null;
        java.lang.String houseEntityLayer = null;
        java.lang.String houseEntityDirection = null;
        java.lang.String houseEntityHouseCreatedYear = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand buildPosterClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand copyClick = null;

        // Mask 0x9 is the community bit plus the full-invalidate bit; a null community leaves
        // communityName null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Community != null) {
                    // read community.name
                    communityName = Community.getName();
                }
        }
        // Mask 0xa is the house-entity bit plus full invalidation. Every getter is skipped when
        // houseEntity is null. The price is then joined with the unit string from mboundView6's
        // resources, outside that null check.
        if ((dirtyFlags & 0xaL) != 0) {



                if (houseEntity != null) {
                    // read houseEntity.houseStatus
                    houseEntityStatus = houseEntity.getHouseStatus();
                    // read houseEntity.direction
                    houseEntityDirection = houseEntity.getDirection();
                    // read houseEntity.layer
                    houseEntityLayer = houseEntity.getLayer();
                    // read houseEntity.houseCreatedYear
                    houseEntityHouseCreatedYear = houseEntity.getHouseCreatedYear();
                    // read houseEntity.propertyRight
                    houseEntityPropertyRight = houseEntity.getPropertyRight();
                    // read houseEntity.price
                    houseEntityPrice = houseEntity.getPrice();
                    // read houseEntity.remodelLevel
                    houseEntityRemodelLevel = houseEntity.getRemodelLevel();
                    // read houseEntity.area
                    houseEntityArea = houseEntity.getArea();
                    // read houseEntity.houseNo
                    houseEntityHouseNo = houseEntity.getHouseNo();
                    // read houseEntity.title
                    houseEntityTitle = houseEntity.getTitle();
                }


                // read (houseEntity.price) + (mboundView6.getResources().getString(R.string.unit_yuan))
                houseEntityPriceMboundView6ResourcesHouseEntityPrice = (houseEntityPrice) + (mboundView6.getResources().getString(R.string.unit_yuan));
        }
        // Mask 0xc is the view-model bit plus full invalidation; the five BindingCommand fields
        // are read straight from the view model and stay null when it is null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.copyClick
                    copyClick = viewModel.copyClick;
                    // read viewModel.buildPosterClick
                    buildPosterClick = viewModel.buildPosterClick;
                    // read viewModel.shareClick
                    shareClick = viewModel.shareClick;
                    // read viewModel.collectClick
                    collectClick = viewModel.collectClick;
                    // read viewModel.closeVideoClick
                    closeVideoClick = viewModel.closeVideoClick;
                }
        }
        // Only a full invalidation attaches the eight fixed listeners; they never change, so later
        // variable updates skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mCallback9);
            this.bus.setOnClickListener(mCallback11);
            this.education.setOnClickListener(mCallback13);
            this.hospital.setOnClickListener(mCallback14);
            this.mapImage.setOnClickListener(mCallback10);
            this.relaxation.setOnClickListener(mCallback16);
            this.shopping.setOnClickListener(mCallback15);
            this.subway.setOnClickListener(mCallback12);
        }
        // Each house text view gets one field: mboundView6 gets the price with its unit appended,
        // and tvLpName gets the title. mboundView8 belongs to the community group instead.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, houseEntityStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, houseEntityDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, houseEntityLayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, houseEntityHouseCreatedYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, houseEntityPropertyRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseEntityHouseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, houseEntityPriceMboundView6ResourcesHouseEntityPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, houseEntityRemodelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, houseEntityArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpName, houseEntityTitle);
        }
        // The four layouts get copy, poster, share and collect, and vodeoClose gets
        // closeVideoClick.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, copyClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, buildPosterClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, shareClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, collectClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vodeoClose, closeVideoClick, false);
        }
        // Both mboundView8 and tvTitle show the same community name.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, communityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, communityName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.house.sell.SellDetailViewModel viewModel = mViewModel;



        // Reads mViewModel at click time, so a click before setViewModel, or after it was set to
        // null, does nothing. Source 1 calls finish; 2 and 3 call onMapClick(0), 4 passes 1, 5
        // passes 2, 6 passes 3, 7 passes 4 and 8 passes 5. Any other id matches no case and has no
        // effect.
        switch(sourceId) {
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(4);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(0);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(5);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(1);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(2);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(3);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(0);
                }
                break;
            }
        }
    }
}
//flag mapping
//flag 0 (0x1L): community
//flag 1 (0x2L): houseEntity
//flag 2 (0x4L): viewModel
//flag 3 (0x8L): null
