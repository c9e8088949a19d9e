/*
 * Shows one rent-out entrust record on a detail screen and connects its back image to the view
 * model. Setting entrustEntity or viewModel stores the object, raises a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the bits, reads the entity's texts in one pass
 * and writes eight strings into their text views. The back image's listener is attached only on a
 * full rebind, and a tap goes through _internalCallbackOnClick to viewModel.finish(). The bits are
 * guarded by the instance lock, so a setter that runs alongside a rebind pass does not lose its
 * change.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

/**
 * Eight text views (slots 2 to 9) show a rent-out entrust: city, community, house number, rent
 * type, acreage, rent, name and contact. The back image routes its tap into
 * _internalCallbackOnClick.
 */
public class ActivityTrustRentDetailBindingImpl extends ActivityTrustRentDetailBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnCall and btnOk carry no expression and take the slots after the bound views.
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
    private final android.view.View.OnClickListener mCallback53;

    /**
     * The array has 12 slots: 0 is the root, 1 to 9 are the bound views, and 10 and 11 are the
     * id-only buttons. mapBindings fills them by walking the inflated root.
     */
    public ActivityTrustRentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable is watched, which is why onFieldChange always
     * returns false.
     */
    private ActivityTrustRentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Each view's binding tag is cleared once the view is held in its field, after mapBindings
        // has used the tag to find it.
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
        // Ties this binding to the root, so a later bind or lookup on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback53 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first pass sets both the click listener and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. Both checks in executeBindings test
                // 0x4, so this one bit refreshes the click listener and all texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 or 6 returns false, so the caller learns the variable is not part of
        // this layout.
        boolean variableSet = true;
        // Id 3 is viewModel and id 6 is entrustEntity.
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
            // No view reads the view model; the back callback reads mViewModel when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEntrustEntity(@Nullable com.torvetec.visitors.entity.EntrustEntity EntrustEntity) {
        this.mEntrustEntity = EntrustEntity;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask but not the 0x4 one, so only the texts are
            // refreshed, not the click listener.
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
        // The bits are copied and cleared under the lock. A setter that runs after this point sets
        // fresh bits and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses one entity even if a setter
        // swaps it meanwhile.
        com.torvetec.visitors.ui.mine.entrust.TrustViewModel viewModel = mViewModel;
        com.torvetec.visitors.entity.EntrustEntity entrustEntity = mEntrustEntity;
        java.lang.String entrustEntityCityName = null;
        java.lang.String entrustEntityCommunityName = null;
        java.lang.String entrustEntityHouseNumber = null;
        java.lang.String entrustEntityRentType = null;
        java.lang.String entrustEntityAcreage = null;
        java.lang.String entrustEntityExpectPrice = null;
        java.lang.String entrustEntityUsername = null;
        java.lang.String entrustEntityContact = null;
        java.lang.String acreageText = null;
        java.lang.String priceText = null;

        // 0x6 is entrustEntity (0x2) or a full rebind (0x4). A lone viewModel change (0x1) skips
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null entity leaves the eight read locals null, and they are passed on as they
                // are.
                if (entrustEntity != null) {
                    // read entrustEntity.cityName
                    entrustEntityCityName = entrustEntity.getCityName();
                    // read entrustEntity.communityName
                    entrustEntityCommunityName = entrustEntity.getCommunityName();
                    // read entrustEntity.houseNumber
                    entrustEntityHouseNumber = entrustEntity.getHouseNumber();
                    // read entrustEntity.rentType
                    entrustEntityRentType = entrustEntity.getRentType();
                    // read entrustEntity.acreage
                    entrustEntityAcreage = entrustEntity.getAcreage();
                    // read entrustEntity.expectPrice
                    entrustEntityExpectPrice = entrustEntity.getExpectPrice();
                    // read entrustEntity.username
                    entrustEntityUsername = entrustEntity.getUsername();
                    // read entrustEntity.contact
                    entrustEntityContact = entrustEntity.getContact();
                }


                // read (entrustEntity.getAcreage()) + (@string/unit_meter2)
                acreageText = (entrustEntityAcreage) + (mboundView6.getResources().getString(R.string.unit_meter2));
                // read (entrustEntity.getExpectPrice()) + ("元")
                priceText = (entrustEntityExpectPrice) + ("元");
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback53);
        }
        // This uses the same 0x6 test as the read block, so texts are written only in passes where
        // the locals above were filled.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entrustEntityCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entrustEntityCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entrustEntityHouseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entrustEntityRentType);
            // Example: acreage "85" gives "85" followed by the unit_meter2 string, computed from
            // this view's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, acreageText);
            // Example: expectPrice "3000" is shown as "3000元".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, entrustEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, entrustEntityContact);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.mine.entrust.TrustViewModel viewModel = mViewModel;



        // mViewModel is read at tap time, so a view model set after binding is used. A tap before
        // any is set does nothing.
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
    //end
}
