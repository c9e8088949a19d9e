/*
 * Binds fragment_add_style to an AddStyleViewModel and watches two of its observables. Each
 * observable holds a local slot: a change calls onFieldChange, which sets that slot's dirty bit.
 * executeBindings then rereads only the values behind the set bits, re-registers the observables
 * and updates the affected views. Typing in the description flows back through an inverse listener
 * into inputField. The click listener and text watcher are attached once, on the full-rebind pass,
 * and the bits are read and cleared under the instance lock so a change during a pass is kept for
 * the next one.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvetec.visitors.ui.mine.editcard.AddStyleViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_add_style: the picture and the add-picture label to addClick (the label hidden by
 * viewModel.addBtnVisible once a picture is shown), the description two ways to
 * viewModel.inputField, the save button to saveClick and the back icon to finish().
 */
public class FragmentAddStyleBindingImpl extends FragmentAddStyleBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view, including imageView in slot 5, is found by its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final Button mboundView4;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the description box, once the text watcher installed in
        // executeBindings reports it.
        @Override
        public void onChange() {
            // mboundView3.text -> viewModel.inputField
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            AddStyleViewModel viewModel = mViewModel;
            // If the view model or the field is null, the edit is dropped and the box keeps its
            // text.
            if (viewModel != null) {
                ObservableField<String> viewModelInputField = viewModel.inputField;
                if (viewModelInputField != null) {
                    // This set marks inputField dirty. On the next pass setText sees the same text
                    // and leaves the box alone, so the write does not loop back.
                    viewModelInputField.set(text);
                }
            }
        }
    };

    public FragmentAddStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, all from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 viewModel.inputField, 1 viewModel.addBtnVisible.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            );
        // The tag that located each view in mapBindings is cleared once the view is held in a
        // field.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) marks a full rebind.
                mDirtyFlags = 0x8L;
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
            setViewModel((AddStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddStyleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three read masks (0xd, 0xe, 0xc), so a new view model rereads every
            // value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddBtnVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputField(ObservableField<String> ViewModelInputField, int fieldId) {
        // fieldId 0 means the whole observable changed, which set() reports. Other ids are ignored
        // and start no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base to schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddBtnVisible(ObservableInt ViewModelAddBtnVisible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddStyleViewModel viewModel = mViewModel;
        ObservableField<String> viewModelInputField = null;
        String viewModelInputFieldGet = null;
        ObservableInt viewModelAddBtnVisible = null;
        // 0 is View.VISIBLE, the value used when there is no view model or no field.
        int viewModelAddBtnVisibleGet = 0;
        BindingCommand viewModelAddClick = null;
        BindingCommand viewModelSaveClick = null;

        // 0xd = inputField (0x1) | viewModel (0x4) | full (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputField
                    viewModelInputField = viewModel.inputField;
                }
                // Re-registering on each pass moves the watch to the current inputField object, or
                // drops it when there is none.
                updateRegistration(0, viewModelInputField);

                if (viewModelInputField != null) {
                    // read viewModel.inputField.get()
                    viewModelInputFieldGet = viewModelInputField.get();
                }
        }
        // 0xe = addBtnVisible (0x2) | viewModel (0x4) | full (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.addBtnVisible
                    viewModelAddBtnVisible = viewModel.addBtnVisible;
                }
                updateRegistration(1, viewModelAddBtnVisible);

                if (viewModelAddBtnVisible != null) {
                    // read viewModel.addBtnVisible.get()
                    viewModelAddBtnVisibleGet = viewModelAddBtnVisible.get();
                }
        }
        // 0xc is viewModel (0x4) or a full rebind (0x8); only a new view model changes the
        // commands.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.addClick
                    viewModelAddClick = viewModel.addClick;
                    // read viewModel.saveClick
                    viewModelSaveClick = viewModel.saveClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener and the watcher do not depend on data, so they are attached once, on
            // the full pass.
            this.mboundView1.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Example: after addBtnVisible.set(View.GONE) only bit 0x2 is set. 0x2 & 0xe is nonzero,
        // so visibility updates, while the 0xd and 0xc tests miss and the text and commands stay
        // as they are.
        if ((dirtyFlags & 0xeL) != 0) {

            // The int goes straight to setVisibility: GONE once a picture is shown.
            this.mboundView2.setVisibility(viewModelAddBtnVisibleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Tapping the picture picks another one, as the add label does before one is chosen.
            ViewAdapter.onClickCommand(this.imageView, viewModelAddClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelAddClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelSaveClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Reached when inputField, the view model or a full rebind is dirty.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInputFieldGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewModel is read at tap time; if none is set, the tap does nothing.
        AddStyleViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputField
        flag 1 (0x2L): viewModel.addBtnVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
