/*
 * Keeps a CardEntity and an EditBasicViewModel in step with the views of the fragment_edit_basic
 * layout. Setters and property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * view groups whose bits are set. Text typed into the four EditTexts flows back into the card
 * through inverse listeners, and the image views load the card's avatar and wechatQrCode.
 * Clickable views run the view model's commands, and one plain click listener routes to
 * _internalCallbackOnClick.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditBasicBindingImpl extends FragmentEditBasicBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    /**
     * Assigned null in the static block, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 18 of the bindings array; the views not listed here fill slots
     * 0 to 11 and have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvetec.visitors.R.id.top, 12);
        sViewsWithIds.put(com.torvetec.visitors.R.id.tv_head, 13);
        sViewsWithIds.put(com.torvetec.visitors.R.id.tv_xm, 14);
        sViewsWithIds.put(com.torvetec.visitors.R.id.tv_phone, 15);
        sViewsWithIds.put(com.torvetec.visitors.R.id.tv_weichat, 16);
        sViewsWithIds.put(com.torvetec.visitors.R.id.tv_address, 17);
        sViewsWithIds.put(com.torvetec.visitors.R.id.tv_weicode, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Gets the plain click listener mCallback3, but only during a full rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Runs the view model's headClick command when clicked.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * mboundView4 to mboundView7 are two-way text fields for username, mobile, wechatNum and
     * companyAddress, in that order.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Runs the view model's rqCodeClick command when clicked.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    /**
     * Created in the constructor with source id 1; its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the text in mboundView4 changes, reads the current text and stores it as the
        // card's username. If no card is set the text is dropped, so typing before setCardEntity
        // changes no card. The field is read once into a local, so the null check and the setter
        // call see the same card.
        @Override
        public void onChange() {
            //         is mCardEntity.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // cardEntity
            com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
            // cardEntity != null
            boolean cardEntityJavaLangObjectNull = false;



            cardEntityJavaLangObjectNull = (cardEntity) != (null);
            if (cardEntityJavaLangObjectNull) {




                cardEntity.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView5, storing the text as the card's mobile.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is mCardEntity.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // cardEntity
            com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
            // cardEntity != null
            boolean cardEntityJavaLangObjectNull = false;



            cardEntityJavaLangObjectNull = (cardEntity) != (null);
            if (cardEntityJavaLangObjectNull) {




                cardEntity.setMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView6, storing the text as the card's wechatNum.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is mCardEntity.setWechatNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // cardEntity
            com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
            // cardEntity != null
            boolean cardEntityJavaLangObjectNull = false;



            cardEntityJavaLangObjectNull = (cardEntity) != (null);
            if (cardEntityJavaLangObjectNull) {




                cardEntity.setWechatNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView7, storing the text as the card's companyAddress.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is mCardEntity.setCompanyAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // cardEntity != null
            boolean cardEntityJavaLangObjectNull = false;
            // cardEntity
            com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;



            cardEntityJavaLangObjectNull = (cardEntity) != (null);
            if (cardEntityJavaLangObjectNull) {




                cardEntity.setCompanyAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // State
    private long mDirtyFlags = -1;

    /**
     * Builds an array of 19 view slots (0 to 18) from the inflated tree and passes it on.
     * mDirtyFlags starts at -1, with every bit set, until this constructor's call to invalidateAll
     * replaces it with 0x4.
     */
    public FragmentEditBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the named views to the base class by slot, for example btnOk from slot 11 and top
     * from slot 12, and declares one observed local field, the card.
     */
    private FragmentEditBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // The lookup is finished, so the tags on the views in slots 0 to 11 are cleared; the views
        // found by id in slots 12 to 18 keep their tags.
        this.btnLocation.setTag(null);
        this.btnOk.setTag(null);
        this.imgHead.setTag(null);
        this.imgWeiChat.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Requests the first full rebind. It must come after mCallback3 and the inverse listeners
        // exist, because that pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It replaces the flags instead of ORing into them,
                // and it falls inside both the card mask 0x5 and the view-model mask 0x6, so every
                // group is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags are read under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids: 7 goes to setCardEntity and 3 goes to setViewModel. Any
        // other id returns false, which tells the caller this layout has no such variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setCardEntity((com.torvetec.visitors.entity.CardEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.mine.editcard.EditBasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardEntity(@Nullable com.torvetec.visitors.entity.CardEntity CardEntity) {
        // Moves change observation to the new card in local field slot 0, so that onFieldChange
        // hears about this card's property changes.
        updateRegistration(0, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            // Bit 0x1 marks the card group. It is ORed in, so a pending view-model or full rebind
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 7 changed, then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.mine.editcard.EditBasicViewModel ViewModel) {
        // The view model is not registered for observation. Later changes to its command fields
        // reach the views only after this setter runs again or the whole binding is invalidated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the card registered in setCardEntity, is observed; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        // Only a notification with field id 0 marks the card dirty, and returning true lets the
        // base class schedule a rebind. A change reported under any other field id returns false
        // and leaves the views as they are.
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
        // Copies and clears the dirty bits under the lock. A setter that runs during this pass
        // sets fresh bits and gets its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cardEntity.mobile
        java.lang.String cardEntityMobile = null;
        // cardEntity.wechatQrCode
        java.lang.String cardEntityWechatQrCode = null;
        // cardEntity.companyAddress
        java.lang.String cardEntityCompanyAddress = null;
        // cardEntity.username
        java.lang.String cardEntityUsername = null;
        // viewModel.locationClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLocationClick = null;
        // viewModel
        com.torvetec.visitors.ui.mine.editcard.EditBasicViewModel viewModel = mViewModel;
        // cardEntity
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        // viewModel.rqCodeClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRqCodeClick = null;
        // viewModel.saveClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveClick = null;
        // cardEntity.avatar
        java.lang.String cardEntityAvatar = null;
        // cardEntity.wechatNum
        java.lang.String cardEntityWechatNum = null;
        // viewModel.headClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHeadClick = null;

        // Card values are read when bit 0x1 or the full-rebind bit 0x4 is set. For example, after
        // setViewModel alone the flags are 0x2 and 0x2 & 0x5 is 0, so the card is not read again
        // and the text fields keep the text the user typed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null card all six values stay null, and null is then passed to every
                // image and text adapter below.
                if (cardEntity != null) {
                    // read cardEntity.mobile
                    cardEntityMobile = cardEntity.getMobile();
                    // read cardEntity.wechatQrCode
                    cardEntityWechatQrCode = cardEntity.getWechatQrCode();
                    // read cardEntity.avatar
                    cardEntityAvatar = cardEntity.getAvatar();
                    // read cardEntity.companyAddress
                    cardEntityCompanyAddress = cardEntity.getCompanyAddress();
                    // read cardEntity.username
                    cardEntityUsername = cardEntity.getUsername();
                    // read cardEntity.wechatNum
                    cardEntityWechatNum = cardEntity.getWechatNum();
                }
        }
        // Commands are read when bit 0x2 or 0x4 is set; with a null view model each command stays
        // null and null is passed to the click adapters.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationClick
                    viewModelLocationClick = viewModel.locationClick;
                    // read viewModel.rqCodeClick
                    viewModelRqCodeClick = viewModel.rqCodeClick;
                    // read viewModel.saveClick
                    viewModelSaveClick = viewModel.saveClick;
                    // read viewModel.headClick
                    viewModelHeadClick = viewModel.headClick;
                }
        }
        // Binds btnLocation to locationClick, btnOk to saveClick, mboundView2 to headClick and
        // mboundView9 to rqCodeClick.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLocation, viewModelLocationClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnOk, viewModelSaveClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelHeadClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelRqCodeClick, false);
        }
        // imgHead loads the avatar and imgWeiChat loads wechatQrCode through the image adapter,
        // then the four text fields get username, mobile, wechatNum and companyAddress.
        if ((dirtyFlags & 0x5L) != 0) {

            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgWeiChat, cardEntityWechatQrCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, cardEntityMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, cardEntityWechatNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, cardEntityCompanyAddress);
        }
        // Listeners are installed only when bit 0x4 is set, as it is by the invalidateAll call in
        // the constructor; a change to the card or the view model alone never installs them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torvetec.visitors.ui.mine.editcard.EditBasicViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached through mCallback3 when mboundView1 is clicked; sourceId is not checked, and
        // mCallback3 (id 1) is the only callback created here. The view model is copied to a local
        // first, and with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }
}
