/*
 * Shows the agent block of the fourth poster from a CardEntity. setCardEntity moves the observer
 * in slot 0 to the new entity, sets bit 0x1 and requests a rebind. executeBindings then loads the
 * avatar into imgHead and the username and mobile into tvName and tvPhone. A whole-object change
 * notification from the entity sets the same bit, and the full-rebind bit 0x2 from invalidateAll
 * triggers the same pass. Dirty bits are read and cleared only under the object's lock.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

/**
 * Binds avatar, username and mobile from CardEntity. The other views with ids are only looked up;
 * PosterFourFragment fills them.
 */
public class FragmentHousePosterFourBindingImpl extends FragmentHousePosterFourBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the bound views (imgHead, tvName, tvPhone), found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the constructor reads; container, for example, is
        // taken from bindings[4].
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.img0, 6);
        sViewsWithIds.put(R.id.img1, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.tvLpName, 9);
        sViewsWithIds.put(R.id.tvPrice1, 10);
        sViewsWithIds.put(R.id.tvHouseType1, 11);
        sViewsWithIds.put(R.id.tvArea1, 12);
        sViewsWithIds.put(R.id.tvPrice2, 13);
        sViewsWithIds.put(R.id.tvHouseType2, 14);
        sViewsWithIds.put(R.id.tvArea2, 15);
        sViewsWithIds.put(R.id.imgWeiChat, 16);
        sViewsWithIds.put(R.id.tvTip, 17);
        sViewsWithIds.put(R.id.tvLxfs, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHousePosterFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, three tagged views at 1 to 3 and fifteen id views at 4 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHousePosterFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: cardEntity, local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // imgHead, tvName and tvPhone were stored by the super constructor from slots 1 to 3; only
        // these bound views and the root carry binding tags to clear.
        this.imgHead.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        // Links this binding to the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, so the first pass runs once even when no entity has
                // been set.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a value that is not a CardEntity throws a
        // ClassCastException.
        boolean variableSet = true;
        // 7 is BR.cardEntity.
        if (7 == variableId) {
            setCardEntity((com.torvetec.visitors.entity.CardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardEntity(@Nullable com.torvetec.visitors.entity.CardEntity CardEntity) {
        // Stops observing the previous entity and observes the new one; passing null just stops
        // observing.
        updateRegistration(0, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the cardEntity variable has changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Changes to single properties, which carry other field ids, return false and cause no rebind.
     */
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        // Only a whole-object change (BR._all) rebinds.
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
        // Copies and clears the bits under the lock, so a set made during binding is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardEntityMobile = null;
        java.lang.String cardEntityUsername = null;
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        java.lang.String cardEntityAvatar = null;

        // 0x3 = cardEntity (0x1) | full (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With no entity the three values stay null, so tvName and tvPhone are set to null
                // text and loadImage receives null.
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

            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, cardEntityMobile);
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
