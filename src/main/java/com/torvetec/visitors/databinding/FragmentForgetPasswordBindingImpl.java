/*
 * Keeps three input fields of the password reset screen in two-way sync with observable fields of
 * a ForgetPasswordViewModel, and wires its buttons. Five dirty bits drive each pass: one per field
 * (0x1 userName, 0x2 code, 0x4 password), 0x8 from setViewModel and 0x10 from invalidateAll, which
 * the constructor calls. Each field block runs when its own bit, 0x8 or 0x10 is set. An edit in
 * one field therefore refreshes only that field, while the two commands are reread only on 0x8 or
 * 0x10. Edits flow back through one inverse listener per field, whose write sets that field's bit
 * and schedules the next pass.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.login.ForgetPasswordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_forget_password: the phone, code and new-password fields two ways to the view
 * model, the send and OK buttons to its commands, and the close icon to finish().
 */
public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Labels without expressions take slots 7–10. Slots 0–6 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvYmm, 8);
        sViewsWithIds.put(R.id.tvXmm, 9);
        sViewsWithIds.put(R.id.tvXmm2, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Two-way bound to viewModel.userName through mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * Two-way bound to viewModel.code through mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView3;
    /**
     * Two-way bound to viewModel.password through mboundView5androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView5;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // All three listeners share one shape: read the view's text, and write it into the
        // matching field only when both the view model and that field are non-null; otherwise the
        // edit is dropped.
        @Override
        public void onChange() {
            // mboundView2.text -> viewModel.userName
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    viewModelUserName.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView3.text -> viewModel.code
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    viewModelCode.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView5.text -> viewModel.password
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };

    public FragmentForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 userName, 1 code, 2 password.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // Only views found by binding tag get their tag cleared here; the labels in slots 7 to 10
        // were found by id and are not touched.
        this.btnClose.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Last, after mCallback1 exists, since the full pass hangs it on btnClose.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is the full rebind; every mask below includes it.
                mDirtyFlags = 0x10L;
        }
        // Schedules the pass instead of running it now; hasPendingBindings reports true until that
        // pass clears mDirtyFlags.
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
        // 3 is the viewModel binding id; other ids return false.
        if (3 == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Under the lock, so the OR cannot interleave with executeBindings taking and clearing the
        // flags.
        synchronized(this) {
            // Flag 3 (0x8) is in every view-model mask, so all fields are reread and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks on this binding that viewModel (id 3) changed, then asks for a pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1 and 2 match the indices given to updateRegistration for userName, code and
        // password, and each routes to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        // fieldId 0 is the whole-value notice that ObservableField.set sends; any other id is
        // ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the 0x1c mask contains, so a password edit touches only the mboundView5
     * block.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        ForgetPasswordViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;
        ObservableField<String> viewModelCode = null;
        String viewModelCodeGet = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        BindingCommand viewModelOnSendCommand = null;
        BindingCommand viewModelOkClickCommand = null;

        // 0x19 = userName (0x1) | viewModel (0x8) | full (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Re-registers slot 0 on the current field; null drops the old registration, so
                // the field of a replaced view model stops setting 0x1.
                updateRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        // 0x1a = code (0x2) | viewModel (0x8) | full (0x10). Example: a code edit leaves
        // dirtyFlags at 0x2; 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only this block and the
        // mboundView3 update run.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
        }
        // 0x1c = password (0x4) | viewModel (0x8) | full (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // 0x18 = viewModel | full. None of the field bits 0x1, 0x2 or 0x4 overlaps it, so field
        // edits never reread or rebind the commands.
        if ((dirtyFlags & 0x18L) != 0) {

                // A null view model leaves both commands null, and they are bound as null.
                if (viewModel != null) {
                    // read viewModel.onSendCommand
                    viewModelOnSendCommand = viewModel.onSendCommand;
                    // read viewModel.okClickCommand
                    viewModelOkClickCommand = viewModel.okClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Full pass only, so the close listener and each of the three text watchers are
            // attached once.
            this.btnClose.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // btnLogin runs okClickCommand and btnSend runs onSendCommand.
            ViewAdapter.onClickCommand(this.btnLogin, viewModelOkClickCommand, false);
            ViewAdapter.onClickCommand(this.btnSend, viewModelOnSendCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter ignores text equal to what the view already shows, so the echo of the
            // user's own edit does not move the cursor.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once, so the null check below guards the same reference that finish() is called on.
        ForgetPasswordViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A close click is ignored while no view model is set.
            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
