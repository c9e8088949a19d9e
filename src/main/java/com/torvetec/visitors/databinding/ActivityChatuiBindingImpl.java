/*
 * Connects the chat screen's layout views to a ChatViewModel. It finds the views once by slot
 * index, then on each rebind copies the view model's click commands and house-info visibility into
 * them. Changes are tracked as bits in mDirtyFlags: 0x1 means the observed houseInfoVisible value
 * changed, 0x2 means a new view model was set, and 0x4 means a full refresh. setViewModel, the
 * observable callback and invalidateAll set bits and request a rebind; executeBindings later takes
 * and clears the bits under the object lock. Clicks on btnClose go through one shared listener
 * that calls the view model's finish.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class ActivityChatuiBindingImpl extends ActivityChatuiBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to fixed slots 4 to 22 in the bindings array; slots 0 to 3 are not listed and
        // are read in the constructor as rootLayout, btnClose, tvReport and top.
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.tvTopTitle, 5);
        sViewsWithIds.put(R.id.imgHouse, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.imgPlatform, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.tvInfo, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.bottom, 14);
        sViewsWithIds.put(R.id.emotion_voice, 15);
        sViewsWithIds.put(R.id.edit_text, 16);
        sViewsWithIds.put(R.id.voice_text, 17);
        sViewsWithIds.put(R.id.emotion_button, 18);
        sViewsWithIds.put(R.id.emotion_add, 19);
        sViewsWithIds.put(R.id.emotion_send, 20);
        sViewsWithIds.put(R.id.emotion_layout, 21);
        sViewsWithIds.put(R.id.viewpager, 22);
    }
    /**
     * Every bit starts set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvReport;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ActivityChatuiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the bindings array size, one slot for each index 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityChatuiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only houseInfoVisible, registered as id 0
        // in executeBindings. Each cast relies on its index holding that view type, so the indexes
        // here and in sViewsWithIds must change together.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.torvetec.visitors.im.widget.StateButton) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (com.ruffian.library.widget.RImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.torvetec.visitors.im.widget.NoScrollViewPager) bindings[22]
            , (android.widget.TextView) bindings[17]
            );
        this.btnClose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReport = (android.widget.TextView) bindings[2];
        this.tvReport.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with flag 0x4, so the close listener is attached
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone passes every mask checked in
                // executeBindings (0x7, 0x6 and 0x4), so every view is refreshed.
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
        // Variable id 3 is the only one accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.im.ui.activity.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.im.ui.activity.ChatViewModel ViewModel) {
        // The field is written before flag 0x2 is raised so the next pass reads the new model. 0x2
        // passes the 0x6 and 0x7 masks but not 0x4, so the close listener is not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the houseInfoVisible ObservableInt registered in
                // executeBindings; other ids report no change.
                return onChangeViewModelHouseInfoVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHouseInfoVisible(androidx.databinding.ObservableInt ViewModelHouseInfoVisible, int fieldId) {
        // Only fieldId 0 marks the value dirty with 0x1; returning true signals that a rebind is
        // needed.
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
            // Copying and clearing under the lock means bits set while bindings run are kept for
            // the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvetec.visitors.im.ui.activity.ChatViewModel viewModel = mViewModel;
        int viewModelHouseInfoVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelHouseInfoVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelReportClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHouseClick = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Commands are re-read only for a new model (0x2) or a full refresh (0x4). On a pure
            // visibility change (0x1) they stay null, and the 0x6 block below that would use them
            // is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.houseClick
                        viewModelHouseClick = viewModel.houseClick;
                        // read viewModel.reportClick
                        viewModelReportClick = viewModel.reportClick;
                    }
            }

            if (viewModel != null) {
                // read viewModel.houseInfoVisible
                viewModelHouseInfoVisible = viewModel.houseInfoVisible;
            }
            // Points observer slot 0 at the current ObservableInt, or clears it when null, so an
            // old view model's observable stops triggering rebinds.
            updateRegistration(0, viewModelHouseInfoVisible);


            // With no view model or no observable the value stays 0, which is View.VISIBLE.
            if (viewModelHouseInfoVisible != null) {
                // read viewModel.houseInfoVisible.get()
                viewModelHouseInfoVisibleGet = viewModelHouseInfoVisible.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvReport, viewModelReportClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.top, viewModelHouseClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: houseInfoVisible set to 8 (View.GONE) raises only 0x1, so this pass hides
            // top and leaves the click commands alone.
            this.top.setVisibility(viewModelHouseInfoVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvetec.visitors.im.ui.activity.ChatViewModel viewModel = mViewModel;



        // sourceId is not checked because only one callback, id 1, exists. With a null view model
        // the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
}
