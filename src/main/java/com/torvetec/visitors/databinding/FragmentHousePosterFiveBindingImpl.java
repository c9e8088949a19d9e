/*
 * Implements the fifth poster binding. Views are collected into a 19-slot array, and the avatar,
 * name and phone views are bound to a CardEntity that is also observed. setCardEntity registers
 * the card as local field 0 and raises dirty bit 0x1. A change notification from the card with
 * field id 0 raises the same bit through onFieldChange, and invalidateAll raises 0x2.
 * executeBindings takes a snapshot of the flags, clears them, reads mobile, avatar and username
 * from the card, and pushes them to the three views when either bit is set.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.CardEntity;

public class FragmentHousePosterFiveBindingImpl extends FragmentHousePosterFiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These id-only views fill slots 4 to 18. Slot 0 is the scroll root, and slots 1 to 3 hold the
    // expression-bound avatar, name and phone views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.imgLogo, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.img0, 7);
    sViewsWithIds.put(R.id.tvLpName, 8);
    sViewsWithIds.put(R.id.tvPrice1, 9);
    sViewsWithIds.put(R.id.tvHouseType1, 10);
    sViewsWithIds.put(R.id.tvArea1, 11);
    sViewsWithIds.put(R.id.tvPrice2, 12);
    sViewsWithIds.put(R.id.tvHouseType2, 13);
    sViewsWithIds.put(R.id.tvArea2, 14);
    sViewsWithIds.put(R.id.tvTag, 15);
    sViewsWithIds.put(R.id.imgWeiChat, 16);
    sViewsWithIds.put(R.id.tvTip, 17);
    sViewsWithIds.put(R.id.tvLxfs, 18);
  }
  // views
  @NonNull
  private final NestedScrollView boundRoot;
  // Dirty Flag
  private  long mDirtyFlags = -1L;

  public FragmentHousePosterFiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is one root, plus three bound views, plus the fifteen id-only entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentHousePosterFiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field, used for the CardEntity that setCardEntity registers so that its
    // change notifications reach onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (com.ruffian.library.widget.RImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[6]
        );
    // Clears the tags on the root and on the three bound views. setRootTag then ties the binding
    // to root, and invalidateAll queues the first full bind.
    this.imgHead.setTag(null);
    this.boundRoot = (NestedScrollView) bindings[0];
    this.boundRoot.setTag(null);
    this.tvName.setTag(null);
    this.tvPhone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 and drops any pending 0x1. The 0x3 mask in executeBindings still matches, so
        // no update is skipped.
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
    // Accepts only id 7, the id setCardEntity notifies; any other id returns false and leaves the
    // binding unchanged.
    if (7 == variableId) {
      setCardEntity((CardEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardEntity(@Nullable CardEntity CardEntity) {
    // Registers before storing, which moves the observation from any earlier card to this one, so
    // changes on the old card no longer mark the binding dirty.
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
    // Local field 0 is the only registered field; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeCardEntity((CardEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCardEntity(CardEntity CardEntity, int fieldId) {
    // Only fieldId 0 marks the binding dirty. Notifications for any other field id return false
    // and trigger no rebind.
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
      // Snapshot and clear under the lock, so a card change during this pass raises a new flag
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cardEntityMobile = null;
    java.lang.String cardEntityUsername = null;
    CardEntity cardEntity = mCardEntity;
    java.lang.String cardEntityAvatar = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null card all three values stay null, and null is still passed to the avatar
        // loader and to both text views.
        if (cardEntity != null) {
            // read cardEntity.mobile
            cardEntityMobile = cardEntity.getMobile();
            // read cardEntity.avatar
            cardEntityAvatar = cardEntity.getAvatar();
            // read cardEntity.username
            cardEntityUsername = cardEntity.getUsername();
        }
    }
    // Example: a card change sets 0x1, and 0x1 & 0x3 is 1, so all three views refresh. No work
    // here is limited to 0x2, so 0x1 and 0x2 have the same effect.
    if ((dirtyFlags & 0x3L) != 0) {

        // Hands the raw avatar string to the app's ImageViewAdapter, which does the loading.
        com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cardEntityUsername);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, cardEntityMobile);
    }
  }
}
