/*
 * Concrete binding for activity_trust_buy_detail that turns an EntrustEntity into seven text lines
 * and wires one clickable image to the view model's finish. The constructor maps eleven views,
 * clears their tags, creates the click callback and calls invalidateAll. setEntrustEntity and
 * setViewModel each set their own dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the instance lock, reads every entity getter once, builds the combined
 * texts from string resources and writes them to the text views. The click callback reads the view
 * model only when the image is tapped.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class ActivityTrustBuyDetailBindingImpl extends ActivityTrustBuyDetailBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnCall and btnOk carry ids but no expressions, so they take the last two slots, 9 and
        // 10, after the nine tagged views.
        sViewsWithIds.put(R.id.btnCall, 9);
        sViewsWithIds.put(R.id.btnOk, 10);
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ActivityTrustBuyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root and eight tagged children fill 0 to 8, then the two id-only views
        // fill 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTrustBuyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the observed-field count, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        // Slot 0 is the root RelativeLayout. Slots 1 to 8 are the image and the seven text views
        // this binding writes to.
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
        setRootTag(root);
        // listeners
        mCallback50 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, because the pass it schedules touches all these
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit 0x4 is set. Since 0x4 & 0x6 is nonzero, the pass also
                // recomputes every entity text, and the 0x4 check installs the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 6 map to the view model and the entity. Any other id returns false and changes
        // nothing, and a wrong object type fails at the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is outside both masks, 0x6 and 0x4, so a new view model alone updates no
            // view. It only takes effect when the image is next clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEntrustEntity(@Nullable com.torvetec.visitors.entity.EntrustEntity EntrustEntity) {
        this.mEntrustEntity = EntrustEntity;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rebuilds and re-sets all seven
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps any bit set concurrently for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied to locals once, so the whole pass works from one entity and one
        // view model.
        com.torvetec.visitors.ui.mine.entrust.TrustViewModel viewModel = mViewModel;
        com.torvetec.visitors.entity.EntrustEntity entrustEntity = mEntrustEntity;
        java.lang.String entrustEntityExpectPriceMin = null;
        java.lang.String entrustEntityToiletRoomTotal = null;
        java.lang.String entrustEntityAcreageMin = null;
        java.lang.String entrustEntityAcreageMax = null;
        java.lang.String entrustEntityBedroomTotal = null;
        java.lang.String entrustEntityLivingRoomTotal = null;
        java.lang.String entrustEntityExpectPriceMax = null;
        java.lang.String entrustEntityUsername = null;
        java.lang.String entrustEntityContact = null;
        java.lang.String entrustEntityAreaCodes = null;
        java.lang.String entrustEntityExpectDownPayment = null;
        java.lang.String houseType = null;
        java.lang.String acreageText = null;
        java.lang.String downPaymentText = null;
        java.lang.String priceText = null;

        // Entered on an entity change (0x2) or a full invalidation (0x4). On a view model change
        // alone (0x1), the locals below stay null and are never written to views.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null entity leaves all eleven field strings null, and the text building after
                // this block still runs.
                if (entrustEntity != null) {
                    // read entrustEntity.expectDownPayment
                    entrustEntityExpectDownPayment = entrustEntity.getExpectDownPayment();
                    // read entrustEntity.toiletRoomTotal
                    entrustEntityToiletRoomTotal = entrustEntity.getToiletRoomTotal();
                    // read entrustEntity.acreageMin
                    entrustEntityAcreageMin = entrustEntity.getAcreageMin();
                    // read entrustEntity.contact
                    entrustEntityContact = entrustEntity.getContact();
                    // read entrustEntity.acreageMax
                    entrustEntityAcreageMax = entrustEntity.getAcreageMax();
                    // read entrustEntity.bedroomTotal
                    entrustEntityBedroomTotal = entrustEntity.getBedroomTotal();
                    // read entrustEntity.areaCodes
                    entrustEntityAreaCodes = entrustEntity.getAreaCodes();
                    // read entrustEntity.expectPriceMax
                    entrustEntityExpectPriceMax = entrustEntity.getExpectPriceMax();
                    // read entrustEntity.username
                    entrustEntityUsername = entrustEntity.getUsername();
                    // read entrustEntity.livingRoomTotal
                    entrustEntityLivingRoomTotal = entrustEntity.getLivingRoomTotal();
                    // read entrustEntity.expectPriceMin
                    entrustEntityExpectPriceMin = entrustEntity.getExpectPriceMin();
                }


                // read (entrustEntity.getExpectDownPayment()) + (@string/unit_wan)
                downPaymentText = entrustEntityExpectDownPayment + (mboundView5.getResources().getString(R.string.unit_wan));
                // read (com.torvetec.visitors.utils.Config.getHouseType(entrustEntity.getBedroomTotal(),entrustEntity.getLivingRoomTotal(),entrustEntity.getToiletRoomTotal()))
                houseType = com.torvetec.visitors.utils.Config.getHouseType(entrustEntityBedroomTotal,entrustEntityLivingRoomTotal,entrustEntityToiletRoomTotal);
                // read (((entrustEntity.getAcreageMin()) + (@string/line_bar)) + (entrustEntity.getAcreageMax())) + (@string/unit_meter2)
                acreageText = ((entrustEntityAcreageMin) + (mboundView4.getResources().getString(R.string.line_bar))) + (entrustEntityAcreageMax) + (mboundView4.getResources().getString(R.string.unit_meter2));
                // read (((entrustEntity.getExpectPriceMin()) + (@string/line_bar)) + (entrustEntity.getExpectPriceMax())) + (@string/unit_wan)
                priceText = (((entrustEntityExpectPriceMin) + (mboundView6.getResources().getString(R.string.line_bar))) + (entrustEntityExpectPriceMax)) + (mboundView6.getResources().getString(R.string.unit_wan));
        }
        // Only a full invalidation sets 0x4, so the listener is attached once and not again on
        // entity or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // This binding attaches the shared callback only to mboundView1. btnCall and btnOk
            // receive no listener from it.
            this.mboundView1.setOnClickListener(mCallback50);
        }
        // Uses the same mask as the read block, so texts are written exactly when they have just
        // been computed.
        if ((dirtyFlags & 0x6L) != 0) {

            // Area codes are shown exactly as the entity returns them, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entrustEntityAreaCodes);
            // houseType comes from Config.getHouseType, given the bedroom, living room and toilet
            // counts in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseType);
            // Joined in this order: acreageMin, the line_bar string, acreageMax, the unit_meter2
            // string. For min "80" and max "120", that gives "80", line_bar, "120", unit_meter2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, acreageText);
            // Down payment followed by the unit_wan string, read through mboundView5's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, downPaymentText);
            // Price range built like the acreage text, min, line_bar and max, but ending in
            // unit_wan instead of unit_meter2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, priceText);
            // Username and contact below are shown raw, without any resource text added.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, entrustEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, entrustEntityContact);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.mine.entrust.TrustViewModel viewModel = mViewModel;



        // Reads the current view model at click time, so the tap does nothing when none is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The only action this binding performs for a click on mboundView1.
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
