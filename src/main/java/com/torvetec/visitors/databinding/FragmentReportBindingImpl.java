/*
 * Keeps the report screen's views in step with a ReportViewModel through a bitmask of pending
 * changes. setViewModel and the listeners on the model's picList and inputLen set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears the mask under a lock
 * and refreshes only the views whose bits are set. The fixed wiring (a four-column grid for the
 * picture list and the image click) runs only when bit 0x8 is set, which invalidateAll does at
 * construction. A click on the image reaches _internalCallbackOnClick, which calls finish on the
 * current model if there is one.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class FragmentReportBindingImpl extends FragmentReportBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound expression are found by id into slots 6 to 10 of the 11-slot array
        // that mapBindings fills. Slots 0 to 5 hold the root and the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.tv_jbyy, 7);
        sViewsWithIds.put(R.id.radioRroup, 8);
        sViewsWithIds.put(R.id.tv_wtms, 9);
        sViewsWithIds.put(R.id.tv_scpz, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can listen to: picList in slot 0
        // and inputLen in slot 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Each view read from slots 0 to 5 has its tag reset to null once mapped, and setRootTag
        // then tags the root with this binding.
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback46 exists, because the first executeBindings pass attaches that
        // callback to the image view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still refreshes everything. 0x8 is part of every mask tested in
                // executeBindings (0xd, 0xc, 0xe and 0x8), so each block runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask, and true
            // again after any setter call or any list or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id handled, and it is the id that setViewModel announces. Any
        // other id leaves the binding untouched and returns false.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.im.ui.activity.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.im.ui.activity.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd, 0xc and 0xe, so a new model refreshes the adapter,
            // both commands and the length text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls in executeBindings: 0 for
                // picList and 1 for inputLen.
                return onChangeViewModelPicList((androidx.databinding.ObservableList<com.torvetec.visitors.im.ui.activity.PicItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelInputLen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPicList(androidx.databinding.ObservableList<com.torvetec.visitors.im.ui.activity.PicItemViewModel> ViewModelPicList, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty. Any other field id returns
        // false, so no rebind follows from it.
        if (fieldId == com.torvetec.visitors.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputLen(androidx.databinding.ObservableField<java.lang.String> ViewModelInputLen, int fieldId) {
        // Same rule as for picList, but this sets bit 0x2, which is tested only by the inputLen
        // and text blocks (mask 0xe).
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
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelInputLen = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitClickJavaLangObjectObject = null;
        com.torvetec.visitors.im.ui.activity.ReportViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTextChangeCommandJavaLangObjectObject = null;
        java.lang.String viewModelInputLenGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.torvetec.visitors.im.ui.activity.PicItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.torvetec.visitors.im.ui.activity.PicItemViewModel> viewModelPicList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a picList change sets 0x1. Then 0x1 & 0xd is nonzero, while 0x1 & 0xc and
            // 0x1 & 0xe are zero, so only the adapter is rebound and the commands and text are
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.itemBinding
                    me.tatarka.bindingcollectionadapter2.ItemBinding<com.torvetec.visitors.im.ui.activity.PicItemViewModel> viewModelItemBindingGet = null;
                    // read viewModel.picList
                    androidx.databinding.ObservableList<com.torvetec.visitors.im.ui.activity.PicItemViewModel> viewModelPicListGet = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelItemBindingGet = viewModel.itemBinding;
                        viewModelPicListGet = viewModel.picList;
                    }

                        viewModelItemBinding = viewModelItemBindingGet;
                        viewModelPicList = viewModelPicListGet;
                // With no model, both values stay null and slot 0 is registered with null, so the
                // slot always tracks the current model's list.
                updateRegistration(0, viewModelPicListGet);
            }
            // The commands depend only on the model reference, not on any observable, so only a
            // new model or the first pass reloads them.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.textChangeCommand
                        viewModelTextChangeCommandJavaLangObjectObject = viewModel.textChangeCommand;
                        // read viewModel.submitClick
                        viewModelSubmitClickJavaLangObjectObject = viewModel.submitClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inputLen
                        viewModelInputLen = viewModel.inputLen;
                    }
                    // Registering before reading makes later set calls on inputLen mark bit 0x2.
                    updateRegistration(1, viewModelInputLen);


                    // A null model or a null field leaves the text null.
                    if (viewModelInputLen != null) {
                        // read viewModel.inputLen.get()
                        viewModelInputLenGet = viewModelInputLen.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Without a model both commands are null, and they are passed to the mvvmhabit
            // adapters unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.editText, viewModelTextChangeCommandJavaLangObjectObject);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSubmitClickJavaLangObjectObject, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This one-time wiring gives the image the mCallback46 click and the picture list a
            // four-column grid layout.
            this.mboundView1.setOnClickListener(mCallback46);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInputLenGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rebinds the list with the model's itemBinding and picList; the adapter, item-id and
            // view-holder factory arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelPicList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.torvetec.visitors.im.ui.activity.PicItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.torvetec.visitors.im.ui.activity.PicItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.im.ui.activity.ReportViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the finish call see the same
        // reference, and a click before any model is set does nothing. sourceId is not checked,
        // because mCallback46 (id 1) is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback46;
    /* flag mapping
        flag 0 (0x1L): viewModel.picList
        flag 1 (0x2L): viewModel.inputLen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
