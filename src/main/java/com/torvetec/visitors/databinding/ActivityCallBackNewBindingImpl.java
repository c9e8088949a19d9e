/*
 * Connects one screen's views to a house entity and a call-back view model, and routes a
 * close-button click back to that view model. The public constructor collects the view tree into a
 * 40-slot array. It then keeps those views, clears their tags and attaches the click listener
 * before it schedules a first bind. Each setter stores its value, sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings takes and clears those bits under a lock and refreshes
 * only the views whose bits are set. Clicks on btnClose arrive in _internalCallbackOnClick, which
 * calls finish on the current view model.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;
import com.torvetec.visitors.generated.callback.OnClickListener;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityCallBackNewBindingImpl extends ActivityCallBackNewBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 21 to 39 of the bindings array, so those views can be found by id.
     * The lower slots that the constructor reads for views set in executeBindings are filled by
     * mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with the array slot the constructor casts. Changing a slot
        // here without changing the matching cast below hands the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 21);
        sViewsWithIds.put(R.id.flowLayout, 22);
        sViewsWithIds.put(R.id.tvPriceTitle, 23);
        sViewsWithIds.put(R.id.tvPrice, 24);
        sViewsWithIds.put(R.id.grayLine, 25);
        sViewsWithIds.put(R.id.tvInfo, 26);
        sViewsWithIds.put(R.id.ll1, 27);
        sViewsWithIds.put(R.id.ll2, 28);
        sViewsWithIds.put(R.id.ll3, 29);
        sViewsWithIds.put(R.id.ll4, 30);
        sViewsWithIds.put(R.id.ll5, 31);
        sViewsWithIds.put(R.id.ll6, 32);
        sViewsWithIds.put(R.id.grayLine2, 33);
        sViewsWithIds.put(R.id.tvLpJJ, 34);
        sViewsWithIds.put(R.id.bottom, 35);
        sViewsWithIds.put(R.id.tvTip, 36);
        sViewsWithIds.put(R.id.llBtn, 37);
        sViewsWithIds.put(R.id.tvSource, 38);
        sViewsWithIds.put(R.id.tvDate, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView4 to mboundView16 each show one string from the house entity in executeBindings;
     * for example, mboundView10 shows carRatio. They are private here, unlike the views passed to
     * the superclass.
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
    @NonNull
    private final android.widget.TextView mboundView16;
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
     * The click listener for btnClose. It is built with source id 1, so clicks come back to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 40 views, indexed by the slots from
     * sViewsWithIds and the layout's bound views. The private constructor then reads that array.
     */
    public ActivityCallBackNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed fields, which matches onFieldChange never asking for a
     * rebind. Slots go to the superclass in the order its constructor expects.
     */
    private ActivityCallBackNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[21]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each view that executeBindings writes to, once that view has been
        // stored. The id-matched views are left as they are.
        this.btnBackCall.setTag(null);
        this.btnClose.setTag(null);
        this.btnEndCall.setTag(null);
        this.imgCover.setTag(null);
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
        this.tvLpInfo.setTag(null);
        this.tvLpName.setTag(null);
        this.tvTitle.setTag(null);
        // Links this binding to its root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Leaves the 0x4 bit as the only pending flag, so the first pass attaches the close
        // listener. The entity and view-model bits are added only by their setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x4, not combined with bits already set. The lock
                // guards against setters running on another thread.
                mDirtyFlags = 0x4L;
        }
        // Schedules a pass that will run executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether entity, view model or the initial 0x4, means views still need
            // refreshing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to the house entity and 3 to the view model. Any other id returns false,
     * which tells the caller the variable does not belong to this layout. A value of the wrong
     * type for its id throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHouseEntity((com.torvetec.visitors.entity.NewHouseEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.message.callback.CallBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHouseEntity(@Nullable com.torvetec.visitors.entity.NewHouseEntity HouseEntity) {
        // Stores the entity first, then marks bit 0x1, so the next pass reads the new value.
        // notifyPropertyChanged(1) tells observers of this binding that property id 1 changed.
        this.mHouseEntity = HouseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.message.callback.CallBackViewModel ViewModel) {
        // Same order as setHouseEntity, using bit 0x2 and property id 3.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs during this pass
        // sets fresh bits for the next pass, so they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent entity and view model, even if a setter
        // swaps them meanwhile.
        com.torvetec.visitors.entity.NewHouseEntity houseEntity = mHouseEntity;
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        // Each value starts as null, so a null entity or view model passes null to every adapter
        // call below.
        java.lang.String houseEntityPropertyPrice = null;
        java.lang.String houseEntityCarRatio = null;
        java.lang.String houseEntityUsersTotal = null;
        java.lang.String houseEntitySaleAddress = null;
        java.lang.String houseEntityCarTotal = null;
        java.lang.String houseEntityDevelopCompany = null;
        java.lang.String houseEntityName = null;
        java.lang.String houseEntityHousesAddress = null;
        java.lang.String houseEntityHousesBrief = null;
        java.lang.String houseEntityPropertyType = null;
        java.lang.String houseEntityPropertyCompany = null;
        java.lang.String houseEntityHousesCover = null;
        java.lang.String houseEntityRemodelLevel = null;
        java.lang.String houseEntityPropertyRight = null;
        java.lang.String houseEntityPlotRate = null;
        java.lang.String houseEntityGreenRate = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEndCallCommand = null;

        // 0x5 covers the entity bit 0x1 and the initial bit 0x4. After only setHouseEntity, the
        // flags are 0x1 and 0x1 & 0x5 = 0x1, so the entity is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (houseEntity != null) {
                    // read houseEntity.propertyPrice
                    houseEntityPropertyPrice = houseEntity.getPropertyPrice();
                    // read houseEntity.carRatio
                    houseEntityCarRatio = houseEntity.getCarRatio();
                    // read houseEntity.usersTotal
                    houseEntityUsersTotal = houseEntity.getUsersTotal();
                    // read houseEntity.saleAddress
                    houseEntitySaleAddress = houseEntity.getSaleAddress();
                    // read houseEntity.carTotal
                    houseEntityCarTotal = houseEntity.getCarTotal();
                    // read houseEntity.developCompany
                    houseEntityDevelopCompany = houseEntity.getDevelopCompany();
                    // read houseEntity.name
                    houseEntityName = houseEntity.getName();
                    // read houseEntity.housesAddress
                    houseEntityHousesAddress = houseEntity.getHousesAddress();
                    // read houseEntity.housesBrief
                    houseEntityHousesBrief = houseEntity.getHousesBrief();
                    // read houseEntity.propertyType
                    houseEntityPropertyType = houseEntity.getPropertyType();
                    // read houseEntity.propertyCompany
                    houseEntityPropertyCompany = houseEntity.getPropertyCompany();
                    // read houseEntity.housesCover
                    houseEntityHousesCover = houseEntity.getHousesCover();
                    // read houseEntity.remodelLevel
                    houseEntityRemodelLevel = houseEntity.getRemodelLevel();
                    // read houseEntity.propertyRight
                    houseEntityPropertyRight = houseEntity.getPropertyRight();
                    // read houseEntity.plotRate
                    houseEntityPlotRate = houseEntity.getPlotRate();
                    // read houseEntity.greenRate
                    houseEntityGreenRate = houseEntity.getGreenRate();
                }
        }
        // 0x6 covers the view-model bit 0x2 and the initial bit 0x4. After only setViewModel, 0x2
        // & 0x6 = 0x2, so the commands are read again but the entity texts are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.callCommand
                    viewModelCallCommand = viewModel.callCommand;
                    // read viewModel.endCallCommand
                    viewModelEndCallCommand = viewModel.endCallCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Attaches the view model's commands through the library's click adapter. A null view
            // model passes null commands here.
            ViewAdapter.onClickCommand(this.btnBackCall, viewModelCallCommand, false);
            ViewAdapter.onClickCommand(this.btnEndCall, viewModelEndCallCommand, false);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cover string goes to the app's image-loading adapter rather than to a text view.
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgCover, houseEntityHousesCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, houseEntityCarRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, houseEntityCarTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, houseEntityGreenRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, houseEntityPropertyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, houseEntityDevelopCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, houseEntityHousesAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, houseEntitySaleAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, houseEntityPropertyType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseEntityRemodelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, houseEntityPropertyRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, houseEntityPlotRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, houseEntityPropertyCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, houseEntityUsersTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpInfo, houseEntityHousesBrief);
            // The entity name is shown twice, in tvLpName and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLpName, houseEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, houseEntityName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvetec.visitors.ui.message.callback.CallBackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checks the local copy taken above, so a concurrent setViewModel(null) cannot clear it
        // between the check and the call. sourceId is not checked because this binding creates
        // only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click on btnClose calls finish on the view model. When no view model is set, the
            // click does nothing.
            viewModel.finish();
        }
    }
/* flag mapping
        flag 0 (0x1L): houseEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
