/*
 * Binds the edit-profile layout to a CardEntity and an EditProfileViewModel and keeps both sides
 * in sync. Setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears that mask, reads only the values whose bits are set, and
 * writes them into the views. Text watchers on three fields send the user's edits back into the
 * card entity through the inverse listeners. A tap on imgClose goes through mCallback30 to
 * _internalCallbackOnClick, which calls finish() on the view model.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are found by id rather than by tag to their slot in the
        // 25-entry bindings array. Slots 0 to 7 are the tagged views that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topGray, 8);
        sViewsWithIds.put(R.id.tv_yyjj, 9);
        sViewsWithIds.put(R.id.tv_voice, 10);
        sViewsWithIds.put(R.id.tv_or, 11);
        sViewsWithIds.put(R.id.tv_voice_tip, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.tv_wzjj, 14);
        sViewsWithIds.put(R.id.tv_max, 15);
        sViewsWithIds.put(R.id.tv_jx, 16);
        sViewsWithIds.put(R.id.homeSwitch, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.tv_xy, 19);
        sViewsWithIds.put(R.id.schoolSwitch, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.tv_bq, 22);
        sViewsWithIds.put(R.id.tagFlowLayout, 23);
        sViewsWithIds.put(R.id.line4, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etWzjjandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardEntity.wordBrief
            //         is cardEntity.setWordBrief((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWzjj);
            // localize variables for thread safety
            // mCardEntity
            com.torvetec.visitors.entity.CardEntity mCardEntity = FragmentEditProfileBindingImpl.this.mCardEntity;
            // mCardEntity != null
            boolean mCardEntityJavaLangObjectNull = false;



            // mCardEntity was read once into a local, so the null check and the setter use the
            // same reference. If no entity is bound, the edit is dropped.
            mCardEntityJavaLangObjectNull = (mCardEntity) != (null);
            if (mCardEntityJavaLangObjectNull) {


                mCardEntity.setWordBrief(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way binding for tvJxTip, which writes the field's text into cardEntity.homeAddress.
     */
    private androidx.databinding.InverseBindingListener tvJxTipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardEntity.homeAddress
            //         is cardEntity.setHomeAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvJxTip);
            // localize variables for thread safety
            // mCardEntity
            com.torvetec.visitors.entity.CardEntity mCardEntity = FragmentEditProfileBindingImpl.this.mCardEntity;
            // mCardEntity != null
            boolean mCardEntityJavaLangObjectNull = false;



            mCardEntityJavaLangObjectNull = (mCardEntity) != (null);
            if (mCardEntityJavaLangObjectNull) {


                mCardEntity.setHomeAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way binding for tvSchool, which writes the field's text into cardEntity.schoolName.
     */
    private androidx.databinding.InverseBindingListener tvSchoolandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardEntity.schoolName
            //         is cardEntity.setSchoolName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSchool);
            // localize variables for thread safety
            // mCardEntity
            com.torvetec.visitors.entity.CardEntity mCardEntity = FragmentEditProfileBindingImpl.this.mCardEntity;
            // mCardEntity != null
            boolean mCardEntityJavaLangObjectNull = false;



            mCardEntityJavaLangObjectNull = (mCardEntity) != (null);
            if (mCardEntityJavaLangObjectNull) {


                mCardEntity.setSchoolName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Public entry point: finds every view into a 25-slot array, then passes it to the private
     * constructor.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds cardEntity and slot 1 holds
        // viewModel.wordBriefLength, as registered by updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (com.suke.widget.SwitchButton) bindings[20]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[23]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the views that mapBindings located by tag.
        this.btnOk.setTag(null);
        this.etWzjj.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvJxTip.setTag(null);
        this.tvSchool.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Sets the mask to the first-bind bit, so the first executeBindings runs every branch and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. 0x8 is part of every mask tested in
                // executeBindings (0x9, 0xe, 0xc, 0x8), so all bindings run again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed into the views.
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
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.mine.editcard.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardEntity(@Nullable com.torvetec.visitors.entity.CardEntity CardEntity) {
        // Must run before the field is assigned. It moves the slot-0 observer from the old entity
        // to the new one, so changes on an entity that was replaced no longer mark this binding
        // dirty.
        updateRegistration(0, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed. Only its wordBriefLength field gets a slot, and that
     * slot is registered later in executeBindings.
     */
    public void setViewModel(@Nullable com.torvetec.visitors.ui.mine.editcard.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x4. In executeBindings this matches 0xe and 0xc but not 0x9, so the
            // commands and the length text are rebound while the card text stays as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
            case 1 :
                return onChangeViewModelWordBriefLength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        // Only a whole-object change (field id 0) marks the entity dirty. A notification for a
        // single property id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWordBriefLength(androidx.databinding.ObservableField<java.lang.String> ViewModelWordBriefLength, int fieldId) {
        // A change in wordBriefLength sets 0x2, which matches only the 0xe mask, so only
        // mboundView4 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock. Changes that arrive during
            // the rest of this pass set new bits and cause a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardEntityWordBrief = null;
        java.lang.String cardEntityHomeAddress = null;
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        com.torvetec.visitors.ui.mine.editcard.EditProfileViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelWordBriefLength = null;
        java.lang.String viewModelWordBriefLengthGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTextChangeCommand = null;
        java.lang.String cardEntitySchoolName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectClick = null;

        // 0x9 covers the card entity bit and the first-bind bit. For example, after setCardEntity
        // the mask is 0x1, and 0x1 & 0x9 is not zero, so all three card strings are read again.
        if ((dirtyFlags & 0x9L) != 0) {



                if (cardEntity != null) {
                    // read cardEntity.wordBrief
                    cardEntityWordBrief = cardEntity.getWordBrief();
                    // read cardEntity.homeAddress
                    cardEntityHomeAddress = cardEntity.getHomeAddress();
                    // read cardEntity.schoolName
                    cardEntitySchoolName = cardEntity.getSchoolName();
                }
        }
        // 0xe covers the wordBriefLength, view model and first-bind bits, so a new view model or a
        // new length value both lead here.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.wordBriefLength
                    viewModelWordBriefLength = viewModel.wordBriefLength;
                }
                // Runs even when the field is null, so replacing or clearing the view model stops
                // observing the old wordBriefLength.
                updateRegistration(1, viewModelWordBriefLength);


                if (viewModelWordBriefLength != null) {
                    // read viewModel.wordBriefLength.get()
                    viewModelWordBriefLengthGet = viewModelWordBriefLength.get();
                }
        }
        // 0xc covers the view model and first-bind bits. The click and text commands only change
        // when the view model object changes.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.textChangeCommand
                    viewModelTextChangeCommand = viewModel.textChangeCommand;
                    // read viewModel.saveClick
                    viewModelSaveClick = viewModel.saveClick;
                    // read viewModel.selectClick
                    viewModelSelectClick = viewModel.selectClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The false passed to onClickCommand is handed to the library adapter as it stands.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnOk, viewModelSaveClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.etWzjj, viewModelTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSelect, viewModelSelectClick, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null entity leaves all three strings null, so the fields are set to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWzjj, cardEntityWordBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJxTip, cardEntityHomeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, cardEntitySchoolName);
        }
        // Runs only on the first bind or after invalidateAll. The watchers and the close listener
        // stay attached afterwards, so they are not added again on later rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWzjj, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWzjjandroidTextAttrChanged);
            this.imgClose.setOnClickListener(mCallback30);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvJxTip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvJxTipandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSchool, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSchoolandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView4 shows the current wordBriefLength text, or null if there is no view
            // model or field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWordBriefLengthGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.mine.editcard.EditProfileViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardEntity
        flag 1 (0x2L): viewModel.wordBriefLength
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
