/*
 * Keeps the delete-account screen's password field and its view model in sync and routes its two
 * buttons. Three dirty bits steer each pass: 0x1 when passwordField changes, 0x2 when setViewModel
 * runs, and 0x4 from invalidateAll, which the constructor calls once. executeBindings installs the
 * text watcher and back listener only on the 0x4 pass, rewrites the field text on any bit, and
 * rebinds delClick only on 0x2 or 0x4. Typing travels the other way: the watcher's inverse
 * listener writes into passwordField, whose change sets 0x1 and schedules a pass that writes the
 * same text back.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvetec.visitors.ui.mine.setting.DelUserViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_del_user: the password field two ways to viewModel.passwordField, the confirm
 * button to delClick and the back icon to finish().
 */
public class FragmentDelUserBindingImpl extends FragmentDelUserBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table: all four views are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher installed on the full pass; an edit made while the view model
        // or its field is null is dropped.
        @Override
        public void onChange() {
            // mboundView2.text -> viewModel.passwordField
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // Read once, so both null checks and the write use the same view model.
            DelUserViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPasswordField = viewModel.passwordField;
                if (viewModelPasswordField != null) {
                    viewModelPasswordField.set(text);
                }
            }
        }
    };

    public FragmentDelUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, all from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDelUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: viewModel.passwordField.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is assigned, since the full pass it schedules hands that
        // callback to the back icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks a full rebind.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setViewModel((DelUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DelUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside masks 0x7 and 0x6, so the next pass rereads passwordField,
            // re-registers it and rebinds delClick.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that property 3, viewModel, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot passed to updateRegistration below; any other id is
                // not one this binding registered.
                return onChangeViewModelPasswordField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(ObservableField<String> ViewModelPasswordField, int fieldId) {
        // fieldId 0 is the whole-object notice that ObservableField.set sends; returning true lets
        // the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DelUserViewModel viewModel = mViewModel;
        ObservableField<String> viewModelPasswordField = null;
        String viewModelPasswordFieldGet = null;
        BindingCommand viewModelDelClick = null;

        // 0x7 = passwordField (0x1) | viewModel (0x2) | full (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.passwordField;
                }
                // Moves the watch to the current field; passing null drops the old field's
                // registration, so the field of a replaced view model no longer sets 0x1.
                updateRegistration(0, viewModelPasswordField);

                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }
            // Example: typing sets only 0x1, and 0x1 & 0x6 is 0, so delClick is neither reread nor
            // rebound.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delClick
                        viewModelDelClick = viewModel.delClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on the full pass, so each listener is attached once rather than again on every
            // edit.
            this.mboundView1.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips text equal to what the view already shows, so writing back the
            // value just typed leaves the cursor where it is.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView3, viewModelDelClick, false);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no view model set, the back click does nothing.
        DelUserViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
