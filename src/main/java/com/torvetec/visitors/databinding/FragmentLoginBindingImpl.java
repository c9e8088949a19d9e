/*
 * Connects the login screen's views to a LoginViewModel in both directions. The user name,
 * password, clear-button visibility and privacy-checked observables are registered as local fields
 * 0 to 3. When one of them changes, onFieldChange sets its dirty bit, and executeBindings later
 * reads the flags and pushes only the affected values into the views. Edits in the phone and
 * password fields and toggles of the checkbox flow back into the same observables through the
 * three InverseBindingListener fields. mDirtyFlags is shared by all these paths, and after
 * construction it is read or changed only inside synchronized(this).
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 9 to 12 of the 13-slot
        // bindings array, and the bound views fill slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_title2, 11);
        sViewsWithIds.put(R.id.llPrivacy, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Kept here because the superclass constructor receives no reference to slot 8; this text view
     * is the target of viewModel.forgetPasswordCommand.
     */
    @NonNull
    private final TextView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Called when the checkbox's checked state changes, and copies that state into
        // viewModel.privacyChecked; it does nothing when no view model or observable is set.
        // Setting the observable sets flag 0x8 through onFieldChange, and the rebind that follows
        // writes the same value back, which CompoundButtonBindingAdapter.setChecked ignores when
        // it already matches.
        @Override
        public void onChange() {
            // checkbox.checked -> viewModel.privacyChecked
            boolean checked = checkbox.isChecked();
            // Reads mViewModel when the event fires, so this listener, installed only once,
            // follows any later setViewModel call.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelPrivacyChecked = viewModel.privacyChecked;
                if (viewModelPrivacyChecked != null) {
                    viewModelPrivacyChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the password field. The current text goes into viewModel.password, and the
     * rebind this triggers through flag 0x4 hands the equal text back to
     * TextViewBindingAdapter.setText, which leaves the field alone when nothing differs.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etPassword.text -> viewModel.password
            String text = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };
    /**
     * The phone field's text goes into viewModel.userName, so flag 0x1 and the etPhone text
     * binding in executeBindings close this two-way loop.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etPhone.text -> viewModel.userName
            String text = TextViewBindingAdapter.getTextString(etPhone);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    viewModelUserName.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 13-element array with the views at indexes 0
     * to 12, which the private constructor then hands out.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots and matches ids 0 to 3 used by
        // updateRegistration and onFieldChange. The order of the casts must follow the
        // superclass's parameter order.
        super(bindingComponent, root, 4
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (Button) bindings[7]
            , (CheckBox) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Clears the tags of the bound views once they are located; setRootTag below links the
        // root view to this binding.
        this.btnClearEdit.setTag(null);
        this.btnLogin.setTag(null);
        this.checkbox.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordSwitch.setTag(null);
        this.tvPrivacy.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, and invalidateAll replaces
        // that with 0x20 to schedule the first full bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask in executeBindings includes it. A full invalidate
                // therefore refreshes every view and also installs the change listeners, which run
                // only under this flag.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (3 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is part of every mask except the listener-only 0x20, so a new view model
            // rereads all four observables and all six commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 userName, 1
        // clearBtnVisibility, 2 password, 3 privacyChecked. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelClearBtnVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrivacyChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * In each of these handlers, only fieldId 0 sets the observable's bit; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearBtnVisibility(ObservableInt ViewModelClearBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyChecked(ObservableBoolean ViewModelPrivacyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserNameGet = null;
        boolean viewModelPrivacyCheckedGet = false;
        BindingCommand<Boolean> viewModelOnFocusChangeCommand = null;
        BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;
        LoginViewModel viewModel = mViewModel;
        int viewModelClearBtnVisibilityGet = 0;
        BindingCommand viewModelClearUserNameOnClickCommand = null;
        ObservableField<String> viewModelUserName = null;
        String viewModelPasswordGet = null;
        ObservableBoolean viewModelPrivacyChecked = null;
        ObservableInt viewModelClearBtnVisibility = null;
        BindingCommand viewModelForgetPasswordCommand = null;
        BindingCommand viewModelLoginOnClickCommand = null;
        BindingCommand viewModelPrivacyCommand = null;
        ObservableField<String> viewModelPassword = null;

        // Mask 0x38 = privacyChecked 0x8 | viewModel 0x10 | full invalidate 0x20. For example, if
        // only userName changed the flags are 0x1, and 0x1 & 0x38 is 0, so this read and the
        // checkbox update are skipped.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.privacyChecked
                    viewModelPrivacyChecked = viewModel.privacyChecked;
                }
                // Runs even when the observable is null, so slot 3 is always registered against
                // the object the view model now holds, or against none.
                updateRegistration(3, viewModelPrivacyChecked);


                // With no view model or no observable, the checkbox receives false.
                if (viewModelPrivacyChecked != null) {
                    // read viewModel.privacyChecked.get()
                    viewModelPrivacyCheckedGet = viewModelPrivacyChecked.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);


                // Without a view model or observable the text stays null and is passed to setText
                // as null.
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clearBtnVisibility
                    viewModelClearBtnVisibility = viewModel.clearBtnVisibility;
                }
                updateRegistration(1, viewModelClearBtnVisibility);


                // A missing observable leaves the value at 0, which is View.VISIBLE, so the clear
                // button stays shown.
                if (viewModelClearBtnVisibility != null) {
                    // read viewModel.clearBtnVisibility.get()
                    viewModelClearBtnVisibilityGet = viewModelClearBtnVisibility.get();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(0, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        // Commands are plain fields rather than observables, so they are reread only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onFocusChangeCommand
                    viewModelOnFocusChangeCommand = viewModel.onFocusChangeCommand;
                    // read viewModel.passwordShowSwitchOnClickCommand
                    viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                    // read viewModel.clearUserNameOnClickCommand
                    viewModelClearUserNameOnClickCommand = viewModel.clearUserNameOnClickCommand;
                    // read viewModel.forgetPasswordCommand
                    viewModelForgetPasswordCommand = viewModel.forgetPasswordCommand;
                    // read viewModel.loginOnClickCommand
                    viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                    // read viewModel.privacyCommand
                    viewModelPrivacyCommand = viewModel.privacyCommand;
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelPrivacyCheckedGet);
        }
        // The listeners need no rebinding when the view model changes, because each one looks up
        // mViewModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkbox, (CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnClearEdit.setVisibility(viewModelClearBtnVisibilityGet);
        }
        // Five views get click commands and etPhone gets a focus-change command; with no view
        // model each of them receives null.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.btnClearEdit, viewModelClearUserNameOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnLogin, viewModelLoginOnClickCommand, false);
            ViewAdapter.onFocusChangeCommand(this.etPhone, viewModelOnFocusChangeCommand);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelForgetPasswordCommand, false);
            ViewAdapter.onClickCommand(this.passwordSwitch, viewModelPasswordShowSwitchOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvPrivacy, viewModelPrivacyCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // etPhone shows viewModel.userName, which completes the two-way binding with
        // etPhoneandroidTextAttrChanged.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelUserNameGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.clearBtnVisibility
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.privacyChecked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
