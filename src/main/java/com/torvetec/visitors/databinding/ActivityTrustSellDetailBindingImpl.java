/*
 * Binds a detail screen of ten views to an EntrustEntity and a TrustViewModel. The setters store a
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and writes only the views whose bits are set. An entity change
 * fills eight text views: plain entity strings, a house-type string built by Config.getHouseType
 * from three room counts, and area and price strings with unit suffixes. The image view in slot 1
 * gets a click listener that routes through _internalCallbackOnClick to the view model's finish().
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class ActivityTrustSellDetailBindingImpl extends ActivityTrustSellDetailBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 and 11, after the ten
        // expression views in slots 0 to 9. The superclass receives the btnCall and btnOk views
        // from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCall, 10);
        sViewsWithIds.put(R.id.btnOk, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    /**
     * mapBindings walks the inflated root and fills a 12-slot array, one slot for each index used
     * in the private constructor, which then casts each slot to its view type.
     */
    public ActivityTrustSellDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTrustSellDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots are declared, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Each bound view is cast from its slot, and its tag, which mapBindings used to find it,
        // is then cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback49 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // The listener is created before invalidateAll because the first pass attaches mCallback49
        // to the image view; the id 1 given to it comes back as sourceId in
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet that is enough for a full pass. executeBindings tests
                // 0x4 for the click listener and 0x6 for the texts, and 0x4 & 0x6 = 0x4 is
                // non-zero. Earlier bits are overwritten because this pass covers every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 for the view model, even though no view is written
            // for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.mine.entrust.TrustViewModel) variable);
        }
        else if (6 == variableId) {
            setEntrustEntity((com.torvetec.visitors.entity.EntrustEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvetec.visitors.ui.mine.entrust.TrustViewModel ViewModel) {
        // The field is written outside the lock, which guards only mDirtyFlags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1, so a new view model changes no view; the
            // click handler reads mViewModel at the moment of the click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEntrustEntity(@Nullable com.torvetec.visitors.entity.EntrustEntity EntrustEntity) {
        this.mEntrustEntity = EntrustEntity;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rereads every entity getter and
            // rewrites all eight text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was ever registered (local field count 0), so there is no field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs during the pass
        // therefore sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.ui.mine.entrust.TrustViewModel viewModel = mViewModel;
        com.torvetec.visitors.entity.EntrustEntity entrustEntity = mEntrustEntity;
        java.lang.String entrustEntityExpectPrice = null;
        java.lang.String entrustEntityBedroomTotal = null;
        java.lang.String entrustEntityCommunityName = null;
        java.lang.String entrustEntityContact = null;
        java.lang.String entrustEntityLivingRoomTotal = null;
        java.lang.String entrustEntityHouseNumber = null;
        java.lang.String entrustEntityToiletRoomTotal = null;
        java.lang.String entrustEntityUsername = null;
        java.lang.String entrustEntityAcreage = null;
        java.lang.String houseType = null;
        java.lang.String entrustEntityCityName = null;

        // Mask 0x6 covers a new entity (0x2) and a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity every string stays null, and only the house-type call and the
                // unit concatenations below still run.
                if (entrustEntity != null) {
                    // read entrustEntity.expectPrice
                    entrustEntityExpectPrice = entrustEntity.getExpectPrice();
                    // read entrustEntity.bedroomTotal
                    entrustEntityBedroomTotal = entrustEntity.getBedroomTotal();
                    // read entrustEntity.cityName
                    entrustEntityCityName = entrustEntity.getCityName();
                    // read entrustEntity.toiletRoomTotal
                    entrustEntityToiletRoomTotal = entrustEntity.getToiletRoomTotal();
                    // read entrustEntity.contact
                    entrustEntityContact = entrustEntity.getContact();
                    // read entrustEntity.username
                    entrustEntityUsername = entrustEntity.getUsername();
                    // read entrustEntity.livingRoomTotal
                    entrustEntityLivingRoomTotal = entrustEntity.getLivingRoomTotal();
                    // read entrustEntity.communityName
                    entrustEntityCommunityName = entrustEntity.getCommunityName();
                    // read entrustEntity.acreage
                    entrustEntityAcreage = entrustEntity.getAcreage();
                    // read entrustEntity.houseNumber
                    entrustEntityHouseNumber = entrustEntity.getHouseNumber();
                }


                // read com.torvetec.visitors.utils.Config.getHouseType(entrustEntityBedroomTotal, entrustEntityLivingRoomTotal, entrustEntityToiletRoomTotal)
                houseType = com.torvetec.visitors.utils.Config.getHouseType(entrustEntityBedroomTotal, entrustEntityLivingRoomTotal, entrustEntityToiletRoomTotal);

            // The unit suffixes come from the text views' resources. Java concatenation renders a
            // null reference as the text null, so with a null entity these two views show null
            // followed by the unit string.
            entrustEntityExpectPrice = entrustEntityExpectPrice + mboundView7.getResources().getString(R.string.unit_wan);
            entrustEntityAcreage = entrustEntityAcreage + mboundView6.getResources().getString(R.string.unit_meter2);
        }
        // Attached only on a full pass, since the listener object never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one before
            // writing, so unchanged fields cost little on a rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entrustEntityCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entrustEntityCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entrustEntityHouseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, houseType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, entrustEntityAcreage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, entrustEntityExpectPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, entrustEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, entrustEntityContact);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.torvetec.visitors.ui.mine.entrust.TrustViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only the one callback, id 1. A
        // click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): entrustEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
