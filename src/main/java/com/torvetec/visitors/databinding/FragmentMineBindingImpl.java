/*
 * Keeps the fragment_mine views in step with a CardEntity and a MineViewModel by recording in
 * mDirtyFlags which inputs changed and reapplying only the views that depend on them. The setters
 * and the observable callbacks set bits under the binding's lock and ask for a rebind.
 * executeBindings later takes and clears the mask in one locked step, reads the card fields, the
 * vipVisible value and the click commands, and pushes them to the views. The card and vipVisible
 * are observed through registration slots 1 and 0, and onFieldChange routes each report to its
 * dirty bit. The constructor ends with invalidateAll, so the first pass binds every view.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ruffian.library.widget.RImageView;
import com.torvetec.visitors.adapter.ImageViewAdapter;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.ui.mine.MineViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_mine: the card header (avatar, name, company address) from cardEntity, the VIP
 * mark from viewModel.vipVisible, and each menu row to its MineViewModel command.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The header row that receives editCardClick.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * mboundView6 to mboundView15 each receive one menu command in executeBindings, from
     * lookHouseClick through exitClick in field order.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, all from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The four views passed to super become the base-class fields used below as imgHead, imgVip,
     * tvAddress and tvName; the remaining tagged views are kept as private fields here.
     */
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 viewModel.vipVisible, 1 cardEntity.
        super(bindingComponent, root, 2
            , (RImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Each tagged view's tag held the marker that mapBindings used to find it; it is cleared
        // once the view has been captured.
        this.imgHead.setTag(null);
        this.imgVip.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Sets the full-pass bit, so the first executeBindings applies every expression even
        // though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters and observable callbacks can run on other threads, so every write to the mask
        // uses the same lock as the read-and-clear in executeBindings.
        synchronized(this) {
                // Flag 3 (0x8) marks a full rebind; every mask below includes it.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings; several changes made before it runs are merged into one pass.
        requestRebind();
    }

    /**
     * Only this binding's own mask counts, because it holds no child bindings.
     */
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
        // Dispatches on the binding id; an id that names neither variable returns false, so the
        // caller learns the value was not used here.
        if (7 == variableId) {
            setCardEntity((CardEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters: the registration moves first, then the field and the dirty bit change,
     * listeners on id 7 are told, and only then is a rebind requested, so the pass sees the new
     * card and its observer.
     */
    public void setCardEntity(@Nullable CardEntity CardEntity) {
        // Moves the observer from the old card to the new one in slot 1.
        updateRegistration(1, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed; only its vipVisible is registered, and that happens
     * inside executeBindings. Bit 0x4 is in both the 0xd and 0xc masks, so a new view model
     * rebinds the VIP mark and all eleven commands.
     */
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; returning true marks the binding
     * dirty, and an unknown slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipVisible((ObservableInt) object, fieldId);
            case 1 :
                return onChangeCardEntity((CardEntity) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt.set reports a whole-value change with field id 0; any other id is ignored.
     */
    private boolean onChangeViewModelVipVisible(ObservableInt ViewModelVipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardEntity(CardEntity CardEntity, int fieldId) {
        // Only a whole-object notification (field id 0) marks the card dirty.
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
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the pass consistent if a setter replaces either variable while it
        // runs.
        CardEntity cardEntity = mCardEntity;
        MineViewModel viewModel = mViewModel;
        String cardEntityAvatar = null;
        String cardEntityUsername = null;
        String cardEntityCompanyAddress = null;
        ObservableInt viewModelVipVisible = null;
        // Stays 0 when the view model or its field is null; 0 equals View.VISIBLE, so with no view
        // model the VIP mark is shown.
        int viewModelVipVisibleGet = 0;
        BindingCommand viewModelEditCardClick = null;
        BindingCommand viewModelLookHouseClick = null;
        BindingCommand viewModelDiyhouseClick = null;
        BindingCommand viewModelEntrustClick = null;
        BindingCommand viewModelPosterClick = null;
        BindingCommand viewModelArticleClick = null;
        BindingCommand viewModelSettingClick = null;
        BindingCommand viewModelPermissionClick = null;
        BindingCommand viewModelCopyrightClick = null;
        BindingCommand viewModelAboutusClick = null;
        BindingCommand viewModelExitClick = null;

        // 0xa = cardEntity (0x2) | full (0x8). A null card binds null text and a null image url.
        if ((dirtyFlags & 0xaL) != 0) {

                if (cardEntity != null) {
                    // read cardEntity.avatar
                    cardEntityAvatar = cardEntity.getAvatar();
                    // read cardEntity.username
                    cardEntityUsername = cardEntity.getUsername();
                    // read cardEntity.companyAddress
                    cardEntityCompanyAddress = cardEntity.getCompanyAddress();
                }
        }
        // 0xd = vipVisible (0x1) | viewModel (0x4) | full (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipVisible
                    viewModelVipVisible = viewModel.vipVisible;
                }
                // Called even with null, so when the view model changes, the old vipVisible stops
                // reporting to slot 0.
                updateRegistration(0, viewModelVipVisible);

                if (viewModelVipVisible != null) {
                    // read viewModel.vipVisible.get()
                    viewModelVipVisibleGet = viewModelVipVisible.get();
                }
        }
        // 0xc = viewModel (0x4) | full (0x8). The commands are plain fields that are not observed,
        // so only a new view model or a full pass reads them again. Example: a vipVisible change
        // gives 0x1, 0x1 & 0xc = 0, so the commands are left alone.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editCardClick
                    viewModelEditCardClick = viewModel.editCardClick;
                    // read viewModel.lookHouseClick
                    viewModelLookHouseClick = viewModel.lookHouseClick;
                    // read viewModel.diyhouseClick
                    viewModelDiyhouseClick = viewModel.diyhouseClick;
                    // read viewModel.entrustClick
                    viewModelEntrustClick = viewModel.entrustClick;
                    // read viewModel.posterClick
                    viewModelPosterClick = viewModel.posterClick;
                    // read viewModel.articleClick
                    viewModelArticleClick = viewModel.articleClick;
                    // read viewModel.settingClick
                    viewModelSettingClick = viewModel.settingClick;
                    // read viewModel.permissionClick
                    viewModelPermissionClick = viewModel.permissionClick;
                    // read viewModel.copyrightClick
                    viewModelCopyrightClick = viewModel.copyrightClick;
                    // read viewModel.aboutusClick
                    viewModelAboutusClick = viewModel.aboutusClick;
                    // read viewModel.exitClick
                    viewModelExitClick = viewModel.exitClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Uses the same 0xa mask as the reads, so these views always get values taken in this
            // pass.
            ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
            TextViewBindingAdapter.setText(this.tvAddress, cardEntityCompanyAddress);
            TextViewBindingAdapter.setText(this.tvName, cardEntityUsername);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int goes straight to setVisibility (View.VISIBLE or View.GONE).
            this.imgVip.setVisibility(viewModelVipVisibleGet);
        }
        // With a null view model every command stays null and null is handed to each row alike.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelEditCardClick, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelLookHouseClick, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelDiyhouseClick, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelEntrustClick, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelPosterClick, false);
            ViewAdapter.onClickCommand(this.mboundView10, viewModelArticleClick, false);
            ViewAdapter.onClickCommand(this.mboundView11, viewModelSettingClick, false);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelPermissionClick, false);
            ViewAdapter.onClickCommand(this.mboundView13, viewModelCopyrightClick, false);
            ViewAdapter.onClickCommand(this.mboundView14, viewModelAboutusClick, false);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelExitClick, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipVisible
        flag 1 (0x2L): cardEntity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
