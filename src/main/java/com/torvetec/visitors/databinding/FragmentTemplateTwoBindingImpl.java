/*
 * Implements the template-two binding: it finds the root RelativeLayout and ten child views in one
 * scan, tracks pending changes in a bit set, and on each rebind fills imgHead, tvName and tvPhone
 * from the current CardEntity. The content text and the three tags are only located, never written
 * here, so they keep whatever the layout or other code puts in them. setCardEntity and property
 * events from the entity set bit 0x1, invalidateAll sets bit 0x2, and requestRebind leads to
 * executeBindings, which takes and clears the bits under the lock. mDirtyFlags is always accessed
 * inside synchronized blocks so concurrent setters and rebinds do not drop bits.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

public class FragmentTemplateTwoBindingImpl extends FragmentTemplateTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.imgBg, 5);
        sViewsWithIds.put(R.id.tvTag1, 6);
        sViewsWithIds.put(R.id.tvTag2, 7);
        sViewsWithIds.put(R.id.tvTag3, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.imgWeiChat, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Scans the tree into an eleven-entry array, slots 0 to 10, and delegates to the private
     * constructor that casts each slot.
     */
    public FragmentTemplateTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of the base constructor; for example
        // imgWeiChat is slot 10 but the fourth view argument, and tvContent is slot 9 but the
        // fifth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            );
        // Clears tags only on the root and the three views with expressions; setRootTag then links
        // the root view back to this binding.
        this.imgHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bits to exactly 0x2, which passes the 0x3 mask and forces all expression
     * views to be rewritten.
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
     * updateRegistration must run first so the listener is moved off the old entity and onto the
     * new one in slot 0; the field, bit 0x1, notifyPropertyChanged and requestRebind follow in
     * that order so the queued pass reads the new entity.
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
     * Returns true and sets 0x1 only for fieldId 0; any other property change of the entity is
     * ignored here.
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
        // Snapshot-and-reset under the lock keeps bits set during the view writes for the next
        // pass.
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



                // If the entity is null the avatar, username and mobile strings stay null; the
                // phone text still concatenates the tel resource with the null mobile, giving that
                // prefix followed by the text null.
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
        // Same 0x3 test as the computation above, so the three views are written only on a pass
        // where their values were just derived.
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
