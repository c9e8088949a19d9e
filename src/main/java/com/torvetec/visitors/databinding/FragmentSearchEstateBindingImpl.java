/*
 * Keeps the estate-search views in step with an EstateSearchViewModel, and for the search text
 * this works in both directions. Changes to the model, its keyWord or its closeIconVisible set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under a
 * lock and refreshes only the matching views. Typing goes the other way: the text watcher
 * installed on the first pass calls editTextandroidTextAttrChanged, which copies the EditText text
 * into keyWord. A click on the close text reaches _internalCallbackOnClick, which calls finish on
 * the current model.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class FragmentSearchEstateBindingImpl extends FragmentSearchEstateBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only bg_view and iv_search are found by id, into slots 5 and 6 of the 7-slot array.
        // Slots 0 to 4 hold the root, the edit text, the clear image, the list and the close text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the EditText's text changes, because it is the watcher hooked up in the 0x8
        // block, and it writes the current text into viewModel.keyWord.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyWord.get()
            //         is viewModel.keyWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            com.torvetec.visitors.ui.house.EstateSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyWord
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyWord = null;



            // mViewModel is read once into a local. With no model, or a model whose keyWord is
            // null, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelKeyWord = viewModel.keyWord;

                boolean viewModelKeyWordJavaLangObjectNull = false;


                viewModelKeyWordJavaLangObjectNull = (viewModelKeyWord) != (null);
                if (viewModelKeyWordJavaLangObjectNull) {




                    // Setting keyWord can fire its listener, which sets bit 0x1, so the next pass
                    // hands this text back to the EditText through setText.
                    viewModelKeyWord.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchEstateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchEstateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: keyWord in slot 0 and closeIconVisible in slot
        // 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the views from slots 0 to 4 are reset to null; bgView and ivSearch, which are
        // found by id, keep theirs.
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Called after mCallback43 exists, since the first pass attaches that callback to tvClose.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every block runs, because 0x8 is in each tested mask (0xd,
                // 0xe, 0xc and 0x8).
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
        // Id 3 is the only variable handled, and it is the one that setViewModel announces. Other
        // ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.house.EstateSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.house.EstateSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new model refreshes the text, the clear
            // icon's visibility and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is keyWord and slot 1 is closeIconVisible, the same ids that
                // updateRegistration uses.
                return onChangeViewModelKeyWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCloseIconVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyWord(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyWord, int fieldId) {
        // Only a whole-object change (BR._all) marks keyWord dirty; any other field id returns
        // false.
        if (fieldId == com.torvetec.visitors.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseIconVisible(androidx.databinding.ObservableInt ViewModelCloseIconVisible, int fieldId) {
        // Bit 0x2 is tested only by mask 0xe, so a visibility change touches nothing but the clear
        // icon.
        if (fieldId == com.torvetec.visitors.BR._all) {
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
            // The mask is copied and cleared under the lock, so a change during this pass sets new
            // bits and requests another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyWord = null;
        java.lang.String viewModelKeyWordGet = null;
        com.torvetec.visitors.ui.house.EstateSearchViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearInputClickJavaLangObjectObject = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTextChangeCommandJavaLangObjectObject = null;
        int viewModelCloseIconVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelCloseIconVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.keyWord
                        viewModelKeyWord = viewModel.keyWord;
                    }
                    // Registers the current keyWord in slot 0 before reading it; the value
                    // registered is null when there is no model.
                    updateRegistration(0, viewModelKeyWord);


                    if (viewModelKeyWord != null) {
                        // read viewModel.keyWord.get()
                        viewModelKeyWordGet = viewModelKeyWord.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.closeIconVisible
                        viewModelCloseIconVisible = viewModel.closeIconVisible;
                    }
                    updateRegistration(1, viewModelCloseIconVisible);


                    // The value stays 0 when the model or the field is null. 0 is View.VISIBLE, so
                    // the clear icon shows until a model supplies another value.
                    if (viewModelCloseIconVisible != null) {
                        // read viewModel.closeIconVisible.get()
                        viewModelCloseIconVisibleGet = viewModelCloseIconVisible.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // The commands depend only on the model reference, so they are reloaded just
                    // for a new model or on the first pass.
                    if (viewModel != null) {
                        // read viewModel.clearInputClick
                        viewModelClearInputClickJavaLangObjectObject = viewModel.clearInputClick;
                        // read viewModel.textChangeCommand
                        viewModelTextChangeCommandJavaLangObjectObject = viewModel.textChangeCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes keyWord into the EditText on the first pass, on a new model, or on a keyWord
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelKeyWordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Attaches the text-change command to the EditText and the clear command to the clear
            // icon; both are null when there is no model.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.editText, viewModelTextChangeCommandJavaLangObjectObject);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelClearInputClickJavaLangObjectObject, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This one-time wiring installs the inverse listener for the two-way text, a linear
            // layout and a LineManagers.vertical() line manager for the list, and the close text's
            // click callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
            this.tvClose.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int goes straight to setVisibility, so the model has to hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelCloseIconVisibleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.house.EstateSearchViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so a click with no model does nothing. sourceId is
        // not checked, because mCallback43 (id 1) is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback43;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyWord
        flag 1 (0x2L): viewModel.closeIconVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
