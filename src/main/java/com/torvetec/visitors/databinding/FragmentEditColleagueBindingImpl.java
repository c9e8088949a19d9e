/*
 * Binds the edit-colleague screen's views to an EditColleagueViewModel. The search EditText is
 * kept in two-way sync with viewModel.keywordField, the clear icon's visibility follows
 * closeIconVisible, and the view model's commands are attached to the clear icon, content, save
 * and search views. setViewModel and the field callbacks only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose inputs changed. Text typed into etInput flows back through
 * etInputTextAttrChanged, and a tap on imgClose reaches _internalCallbackOnClick, which calls
 * finish on the view model.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;
import com.torvetec.visitors.generated.callback.OnClickListener;

public class FragmentEditColleagueBindingImpl extends FragmentEditColleagueBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the view with id bottom is looked up by id, into slot 8 of the nine-slot bindings
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView clearIcon;
    /**
     * Single click listener given to imgClose in executeBindings; it forwards clicks with source
     * id 1 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Reverse half of the two-way text binding: it runs when etInput's text changes and copies the
     * current text into viewModel.keywordField.
     */
    private androidx.databinding.InverseBindingListener etInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keywordField.get()
            //         is viewModel.keywordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvetec.visitors.ui.mine.editcard.EditColleagueViewModel viewModel = mViewModel;
            // viewModel.keywordField
            androidx.databinding.ObservableField<java.lang.String> viewModelKeywordField = null;
            // viewModel.keywordField.set((java.lang.String) callbackArg_0)
            boolean viewModelKeywordFieldJavaLangObjectNull = false;



            // If either the view model or its keywordField is null, the typed text is simply not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeywordField = viewModel.keywordField;

                viewModelKeywordFieldJavaLangObjectNull = (viewModelKeywordField) != (null);
                if (viewModelKeywordFieldJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelKeywordField, which sets bit 0x1,
                    // so the next pass writes this text back into etInput through setText.
                    viewModelKeywordField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-work bits: 0x1 means keywordField changed, 0x2 means closeIconVisible changed, 0x4
     * means a new view model was set, and 0x8 means a full invalidation that also installs the
     * listeners. The value -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditColleagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots hold the root (0), the bound child views (1 to 7) and the bottom view (8)
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEditColleagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched, matching registration slots 0
        // (keywordField) and 1 (closeIconVisible) in executeBindings.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Each located view has its tag cleared after mapBindings has used it to find the view.
        this.etInput.setTag(null);
        this.imgClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[3];
        this.clearIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.tvContent.setTag(null);
        this.tvSave.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 8, so the first executeBindings binds everything and installs the
        // one-time listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x8 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; it routes to setViewModel, and the same id is passed to
        // notifyPropertyChanged there. Any other id returns false so the caller knows the variable
        // was not set.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.mine.editcard.EditColleagueViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.mine.editcard.EditColleagueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass rebind text, visibility and commands from the new view
            // model, but not the one-time listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for keywordField and 1 for
        // closeIconVisible. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeywordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCloseIconVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelKeywordField(androidx.databinding.ObservableField<java.lang.String> ViewModelKeywordField, int fieldId) {
        // Only fieldId 0, a change to the field's whole value, marks the binding dirty; any other
        // id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCloseIconVisible(androidx.databinding.ObservableInt ViewModelCloseIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeywordField = null;
        int viewModelCloseIconVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelCloseIconVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTextChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShowCommand = null;
        com.torvetec.visitors.ui.mine.editcard.EditColleagueViewModel viewModel = mViewModel;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 or 0x8. For example, after setViewModel the flags are 0x4, and 0x4 &
            // 0xd is nonzero, so the text is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelKeywordField = viewModel.keywordField;
                }
                // Points slot 0 at the current keywordField (or at null when there is none), so
                // later changes to that field reach onFieldChange.
                updateRegistration(0, viewModelKeywordField);
                if (viewModelKeywordField != null) {
                    viewModelKeywordFieldGet = viewModelKeywordField.get();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8; a keywordField-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelCloseIconVisible = viewModel.closeIconVisible;
                }
                updateRegistration(1, viewModelCloseIconVisible);
                if (viewModelCloseIconVisible != null) {
                    // With no view model or field, the value stays 0, which is View.VISIBLE, so
                    // the clear icon shows.
                    viewModelCloseIconVisibleGet = viewModelCloseIconVisible.get();
                }
            }
            // 0xc is 0x4 or 0x8; command references are re-read only when the view model itself is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelTextChangeCommand = viewModel.textChangeCommand;
                    viewModelClearCommand = viewModel.clearCommand;
                    viewModelSearchCommand = viewModel.searchCommand;
                    viewModelOkClick = viewModel.okClick;
                    viewModelShowCommand = viewModel.showCommand;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelKeywordFieldGet);
        }
        // With a null view model, every command passed here is null.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.etInput, viewModelTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearIcon, viewModelClearCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvContent, viewModelShowCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSave, viewModelOkClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelSearchCommand, false);
        }
        // Bit 0x8 is set only by invalidateAll, so this setup is skipped when only the view model
        // or its fields change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputTextAttrChanged);
            this.imgClose.setOnClickListener(mCallback);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int from closeIconVisible is passed straight to setVisibility, so the view model
            // must hold a View visibility constant.
            this.clearIcon.setVisibility(viewModelCloseIconVisibleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.ui.mine.editcard.EditColleagueViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback, with id 1, is the only source; with no view
        // model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }
}
