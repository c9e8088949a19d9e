/*
 * Binds a CardEntity to the template-four views: imgHead gets the avatar, tvName the username,
 * tvPhone the raw mobile, and an unnamed text view the company name. A dirty bitmask collects
 * changes: bit 0x1 comes from setCardEntity or card notifications, and bit 0x2 comes from
 * invalidateAll. Each path then requests a rebind. executeBindings swaps the mask to zero under
 * the lock and rewrites all four views if either bit was set.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;

public class FragmentTemplateFourBindingImpl extends FragmentTemplateFourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 hold views that have ids but no expressions. Slots 0 to 4 hold the root and
        // the four bound views, found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.imgBg, 6);
        sViewsWithIds.put(R.id.tagFlowLayout, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.imgWeiChat, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A bound text view kept private rather than exposed as a field; executeBindings writes the
     * company name into it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Starts with all bits set, so the binding reads as pending before invalidateAll narrows the
     * mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentTemplateFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root, imgHead, tvName, tvPhone, the company text at 4, and five id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setCardEntity registers the card in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 4 is fixed by mapBindings; its tag is cleared like the other bound views.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Makes sure the first frame shows null-card fallbacks even if no card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which alone is enough to refresh all four views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is still queued for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is accepted; any other id returns false without touching the binding.
        boolean variableSet = true;
        // 7 is the binding id of cardEntity
        if (7 == variableId) {
            setCardEntity((com.torvetec.visitors.entity.CardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardEntity(@Nullable com.torvetec.visitors.entity.CardEntity CardEntity) {
        // Moves the observer from any previous card to this one, so property changes on the new
        // card reach onFieldChange.
        updateRegistration(0, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 as setVariable when notifying listeners on this binding.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object; unknown slots return false and cause no
                // rebind.
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        // Other field ids return false, so only a field id 0 notification marks the card dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a concurrent change sets fresh bits and triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardEntityCompanyName = null;
        java.lang.String cardEntityMobile = null;
        java.lang.String cardEntityAvatar = null;
        // One read of the field keeps the pass consistent if setCardEntity runs at the same time.
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        java.lang.String cardEntityUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a card all four values stay null and are passed on as null.
                if (cardEntity != null) {
                    // read cardEntity.companyName
                    cardEntityCompanyName = cardEntity.getCompanyName();
                    // read cardEntity.mobile
                    cardEntityMobile = cardEntity.getMobile();
                    // read cardEntity.avatar
                    cardEntityAvatar = cardEntity.getAvatar();
                    // read cardEntity.username
                    cardEntityUsername = cardEntity.getUsername();
                }
        }
        // Unlike the template-five and template-one bindings, the mobile is shown without a tel
        // prefix, so a null mobile stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cardEntityCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, cardEntityMobile);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cardEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
