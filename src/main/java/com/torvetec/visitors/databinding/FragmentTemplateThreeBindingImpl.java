/*
 * Implements the template-three binding: it locates the root RelativeLayout and six child views in
 * one scan, keeps a small bit set of pending changes, and on each rebind copies avatar, username
 * and mobile from the current CardEntity into imgHead, tvName and tvPhone. setCardEntity and
 * property events from the observed entity both set bit 0x1, invalidateAll sets bit 0x2, and
 * requestRebind later reaches executeBindings, which takes and clears the bits under the lock
 * before writing views. Every read or write of mDirtyFlags is synchronized on this so a setter
 * call and a rebind cannot lose each other's bits.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

public class FragmentTemplateThreeBindingImpl extends FragmentTemplateThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.imgBg, 5);
        sViewsWithIds.put(R.id.imgWeiChat, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Scans the view tree into a seven-entry array, slots 0 to 6, and passes it to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentTemplateThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags on the root and on every view with an expression; setRootTag then ties the
        // root view to this binding.
        this.imgHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so before any entity is set the views already receive the
        // null-entity values.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, the full-refresh bit, which executeBindings tests
     * together with 0x1 through the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (7 == variableId) {
            setCardEntity((com.torvetec.visitors.entity.CardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration moves the change listener from the previous entity to the
     * new one in slot 0, the field is then stored, and bit 0x1 is set before notifyPropertyChanged
     * and the rebind request so the pending pass sees it. Passing null drops the listener and
     * clears name and avatar on the next pass.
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
        switch (localFieldId) {
            case 0 :
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the entity dirty and returns true; any other property id returns false
     * and causes no redraw.
     */
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock, so a change arriving while views are being written sets a
        // fresh bit and produces another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardEntityMobile = null;
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        java.lang.String cardEntityAvatar = null;
        java.lang.String cardEntityMobileTvPhoneAndroidStringTelJavaLangStringCardEntityMobile = null;
        java.lang.String cardEntityUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all three strings stay null, and the tel string is still
                // built: Java concatenation then appends the text null, so tvPhone shows the tel
                // resource followed by null.
                if (cardEntity != null) {
                    // read cardEntity.mobile
                    cardEntityMobile = cardEntity.getMobile();
                    // read cardEntity.avatar
                    cardEntityAvatar = cardEntity.getAvatar();
                    // read cardEntity.username
                    cardEntityUsername = cardEntity.getUsername();
                }


                // read (@string/tel) + (cardEntity.mobile)
                cardEntityMobileTvPhoneAndroidStringTelJavaLangStringCardEntityMobile = tvPhone.getResources().getString(R.string.tel) + cardEntityMobile;
        }
        // Uses the same mask as the block above, so views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, cardEntityMobileTvPhoneAndroidStringTelJavaLangStringCardEntityMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
