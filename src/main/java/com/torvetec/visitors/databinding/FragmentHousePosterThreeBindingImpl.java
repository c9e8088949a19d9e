/*
 * Fills the avatar image, username text and mobile text of the third poster layout from a
 * CardEntity. The public constructor maps the inflated tree into a 14-slot array, passes the id
 * views to the base class, keeps slots 0 to 3 itself and then marks everything dirty.
 * setCardEntity and card change callbacks set bits in mDirtyFlags under the object lock and ask
 * for a rebind. executeBindings takes and clears those bits together and writes the three values,
 * using only bit 0 (card) and bit 1 (full invalidate).
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

/**
 * Binds the agent's avatar, username and mobile from CardEntity into three views without ids. The
 * house texts, pictures and QR code are filled by the fragment.
 */
public class FragmentHousePosterThreeBindingImpl extends FragmentHousePosterThreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its bindings index; these indexes decide which slot each base-class
     * field is read from in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts.
        sIncludes = null;
        // Slots 1 to 3 are the bound views, found by tag; the views with ids follow from slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.img0, 5);
        sViewsWithIds.put(R.id.img1, 6);
        sViewsWithIds.put(R.id.img2, 7);
        sViewsWithIds.put(R.id.tvLpName, 8);
        sViewsWithIds.put(R.id.tvPrice1, 9);
        sViewsWithIds.put(R.id.tvPrice2, 10);
        sViewsWithIds.put(R.id.tvHouseType2, 11);
        sViewsWithIds.put(R.id.tvArea2, 12);
        sViewsWithIds.put(R.id.imgWeiChat, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1 receives the avatar, slot 2 the username and slot 3 the mobile.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHousePosterThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: four tagged views at 0 to 3 plus the ten id views at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the layout, or construction fails with a ClassCastException. The views
     * are passed in the base constructor's parameter order: imgWeiChat comes from slot 13, and the
     * text views from slots 12, 11, 8, 9 and 10.
     */
    private FragmentHousePosterThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: cardEntity, local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root for later bind or getBinding lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 1, which still passes the 0x3 test, so the next pass rewrites all three views
     * from the current card.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction, invalidateAll, setCardEntity or a whole-object card change until
     * executeBindings clears the flags.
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
     * Any other id returns false and changes nothing; a wrong-typed value for id 7 fails on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is BR.cardEntity; the fragments' view model (id 3) is not a variable here.
        if (7 == variableId) {
            setCardEntity((com.torvetec.visitors.entity.CardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the card as local field 0 comes first, so its changes reach onFieldChange. The
     * card is then stored, bit 0 is set, property 7 is announced to this binding's listeners and a
     * rebind is scheduled.
     */
    public void setCardEntity(@Nullable com.torvetec.visitors.entity.CardEntity CardEntity) {
        updateRegistration(0, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the card, is the only observed object.
        switch (localFieldId) {
            case 0 :
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        // Only BR._all marks the card dirty; a single named-property change returns false and does
        // not refresh the views.
        if (fieldId == com.torvetec.visitors.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during the writes below sets new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardEntityMobile = null;
        java.lang.String cardEntityUsername = null;
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        java.lang.String cardEntityAvatar = null;

        // Either bit (0x1 new card, 0x2 invalidate) rereads all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves all three locals null, so the avatar is loaded with null and
                // both texts are set to null.
                if (cardEntity != null) {
                    // read cardEntity.mobile
                    cardEntityMobile = cardEntity.getMobile();
                    // read cardEntity.avatar
                    cardEntityAvatar = cardEntity.getAvatar();
                    // read cardEntity.username
                    cardEntityUsername = cardEntity.getUsername();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.mboundView1, cardEntityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardEntityMobile);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardEntity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
