/*
 * Binds the new-house detail layout to a NewHouseEntity and a NewHouseDetailViewModel using dirty
 * bits: 0x1 marks the entity, 0x2 the view model and 0x4 a full refresh. The setters and
 * invalidateAll set bits and request a rebind. Later, executeBindings takes and clears the bits
 * under the instance lock and refreshes only the view groups those bits cover. Entity fields are
 * copied into text views and the cover image, and the view model's three commands go to three
 * RelativeLayouts. Eight click listeners route through _internalCallbackOnClick, which reads
 * mViewModel at click time and calls finish or onMapClick.
 */
package com.torvetec.visitors.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentNewHouseDetailBindingImpl extends FragmentNewHouseDetailBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id and stored at fixed slots 29
        // to 46 of the bindings array; slots 0 to 28 hold the views that carry expressions. The
        // constructor casts by these slot numbers, so a slot changed here must be changed there
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 29);
        sViewsWithIds.put(R.id.flowLayout, 30);
        sViewsWithIds.put(R.id.tvPriceTitle, 31);
        sViewsWithIds.put(R.id.tvPrice, 32);
        sViewsWithIds.put(R.id.grayLine, 33);
        sViewsWithIds.put(R.id.tvInfo, 34);
        sViewsWithIds.put(R.id.ll1, 35);
        sViewsWithIds.put(R.id.ll2, 36);
        sViewsWithIds.put(R.id.ll3, 37);
        sViewsWithIds.put(R.id.ll4, 38);
        sViewsWithIds.put(R.id.ll5, 39);
        sViewsWithIds.put(R.id.ll6, 40);
        sViewsWithIds.put(R.id.grayLine2, 41);
        sViewsWithIds.put(R.id.tvLpJJ, 42);
        sViewsWithIds.put(R.id.grayLine3, 43);
        sViewsWithIds.put(R.id.tvBeside, 44);
        sViewsWithIds.put(R.id.bottom, 45);
        sViewsWithIds.put(R.id.tvCollect, 46);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The mboundView fields hold expression-carrying views that have no public field. Each number
     * is the view's slot in the bindings array; for example, mboundView10 is bindings[10] and
     * shows carRatio.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final RelativeLayout mboundView26;
    @NonNull
    private final RelativeLayout mboundView27;
    @NonNull
    private final RelativeLayout mboundView28;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Maps the inflated tree into a 47-element array, one slot for each index 0 to 46, before
     * delegating to the private constructor.
     */
    public FragmentNewHouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentNewHouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange always returns false. The casts must follow the parent constructor's
        // parameter order; for example, btnClose is bindings[1] and tvTitle is bindings[2].
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[29]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[44]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that was found through its layout tag has that tag reset to null once it is
        // held in a field.
        this.btnClose.setTag(null);
        this.bus.setTag(null);
        this.education.setTag(null);
        this.hospital.setTag(null);
        this.imgCover.setTag(null);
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
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Slots 26 to 28 are the RelativeLayouts that receive the poster, share and collect
        // commands in executeBindings.
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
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
        this.relaxation.setTag(null);
        this.shopping.setTag(null);
        this.subway.setTag(null);
        this.tvLpInfo.setTag(null);
        this.tvLpName.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 7);
        // Each listener is built with this binding and a source id from 1 to 8, and a click
        // reaches _internalCallbackOnClick with that id. The field number does not match the id:
        // mCallback17 carries id 1 and mCallback24 carries id 8.
        mCallback19 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 8);
        mCallback17 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so that the first binding pass wires the listeners and fills
        // every view even before any variable is set. This also replaces the initial flag value of
        // -1.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, which drops any pending 0x1 or 0x2 bits. Nothing is
     * lost, because 0x4 alone passes all three tests in executeBindings: 0x4 & 0x5 and 0x4 & 0x6
     * are both non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting, reading the flags under the same lock the
     * setters use.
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
     * Variable ids 1 and 3 map to the two typed setters. Any other id leaves the binding untouched
     * and returns false, so the caller knows the variable does not belong to this layout. A value
     * of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: houseEntity, 3: viewModel
        if (1 == variableId) {
            setHouseEntity((com.torvetec.visitors.entity.NewHouseEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.house.newhouse.NewHouseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity, sets bit 0x1 and requests a rebind. On the next pass only the entity
     * block runs, since 0x1 & 0x5 is non-zero while 0x1 & 0x4 and 0x1 & 0x6 are zero.
     */
    public void setHouseEntity(@Nullable com.torvetec.visitors.entity.NewHouseEntity HouseEntity) {
        this.mHouseEntity = HouseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the view model, sets bit 0x2, notifies property id 3 and requests a rebind. Bit 0x2
     * matches only the 0x6 mask, so only the three command bindings are refreshed. The eight click
     * listeners need no rebinding because they read mViewModel when clicked.
     */
    public void setViewModel(@Nullable com.torvetec.visitors.ui.house.newhouse.NewHouseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change can
     * mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs while views are being
        // updated therefore sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyPrice = null;
        java.lang.String carRatio = null;
        java.lang.String saleAddress = null;
        java.lang.String housesAddress = null;
        // Both variables are read into locals once, so each pass uses one consistent entity and
        // view model even if a setter replaces them meanwhile.
        com.torvetec.visitors.ui.house.newhouse.NewHouseDetailViewModel viewModel = mViewModel;
        java.lang.String carTotal = null;
        java.lang.String propertyRight = null;
        java.lang.String propertyType = null;
        java.lang.String housesCover = null;
        java.lang.String remodelLevel = null;
        java.lang.String plotRate = null;
        java.lang.String housesBrief = null;
        java.lang.String propertyCompany = null;
        com.torvetec.visitors.entity.NewHouseEntity houseEntity = mHouseEntity;
        java.lang.String greenRate = null;
        java.lang.String developCompany = null;
        java.lang.String usersTotal = null;
        java.lang.String name = null;

        // Both the view-model bit 0x2 and the full-refresh bit 0x4 count as view-model changes.
        // With a null view model the three commands stay null and are passed on as null.
        long dirtyFlagsViewModel = dirtyFlags & 0x6L;
        BindingCommand shareClick = null;
        BindingCommand collectClick = null;
        BindingCommand buildPosterClick = null;
        if (dirtyFlagsViewModel != 0) {
            if (viewModel != null) {
                shareClick = viewModel.shareClick;
                collectClick = viewModel.collectClick;
                buildPosterClick = viewModel.buildPosterClick;
            }
        }

        // Only the full-refresh bit attaches the eight click listeners, since they depend on
        // neither variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(mCallback17);
            this.bus.setOnClickListener(mCallback19);
            this.education.setOnClickListener(mCallback21);
            this.hospital.setOnClickListener(mCallback22);
            this.mapImage.setOnClickListener(mCallback18);
            this.relaxation.setOnClickListener(mCallback24);
            this.shopping.setOnClickListener(mCallback23);
            this.subway.setOnClickListener(mCallback20);
        }
        // Runs for the entity bit or a full refresh. With a null entity every string stays null,
        // so all sixteen setText calls and the cover image loader receive null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (houseEntity != null) {
                    propertyPrice = houseEntity.getPropertyPrice();
                    carRatio = houseEntity.getCarRatio();
                    usersTotal = houseEntity.getUsersTotal();
                    saleAddress = houseEntity.getSaleAddress();
                    carTotal = houseEntity.getCarTotal();
                    developCompany = houseEntity.getDevelopCompany();
                    name = houseEntity.getName();
                    housesAddress = houseEntity.getHousesAddress();
                    housesBrief = houseEntity.getHousesBrief();
                    propertyType = houseEntity.getPropertyType();
                    propertyCompany = houseEntity.getPropertyCompany();
                    housesCover = houseEntity.getHousesCover();
                    remodelLevel = houseEntity.getRemodelLevel();
                    propertyRight = houseEntity.getPropertyRight();
                    plotRate = houseEntity.getPlotRate();
                    greenRate = houseEntity.getGreenRate();
                }

                com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgCover, housesCover);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, carRatio);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, carTotal);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, greenRate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, propertyPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, developCompany);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, housesAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, saleAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, propertyType);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, remodelLevel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, propertyRight);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, plotRate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, propertyCompany);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, usersTotal);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpInfo, housesBrief);
                // tvLpName and tvTitle both show the entity name.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpName, name);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, name);
        }
        // The last argument is false for all three layouts: mboundView26 gets the poster command,
        // mboundView27 the share command and mboundView28 the collect command.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView26, buildPosterClick, false);
            ViewAdapter.onClickCommand(this.mboundView27, shareClick, false);
            ViewAdapter.onClickCommand(this.mboundView28, collectClick, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.house.newhouse.NewHouseDetailViewModel viewModel = mViewModel;



        // Dispatches by source id. Every case checks the view model captured once above and does
        // nothing when it is null, so clicks before a view model is set are ignored. Id 1 is
        // btnClose and calls finish. Ids 2 to 8 are mapImage, bus, subway, education, hospital,
        // shopping and relaxation, and they call onMapClick with 0, 0, 1, 2, 3, 4 and 5.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            // mapImage (id 2) and bus (id 3) both lead to onMapClick(0).
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(0);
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
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(1);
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
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClick(4);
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
        }
    }
}
