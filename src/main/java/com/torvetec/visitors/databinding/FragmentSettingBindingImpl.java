/*
 * Binds fragment_setting to a SettingViewModel through one dirty-flag word guarded by the instance
 * lock: setViewModel ORs in 0x1, invalidateAll replaces the word with 0x2, and executeBindings
 * copies and clears it before touching views. On either bit it reads four BindingCommand fields
 * off the model and attaches them to the four text rows; only the full-pass bit attaches the back
 * icon's listener. That listener reads mViewModel at tap time, so it follows later model changes
 * without being reattached.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.setting.SettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_setting: the four setting rows forward clicks to the view model's commands and
 * the back icon calls finish(). The switches and the version label are set up by SettingFragment.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 6–8. Slots 0–5 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fySwitch, 6);
        sViewsWithIds.put(R.id.bwSwitch, 7);
        sViewsWithIds.put(R.id.tvVersion, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * bwSwitch is cast from slot 7 and fySwitch from slot 6, the reverse of their put order in
     * sViewsWithIds; the casts must follow the slot numbers.
     */
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (SwitchButton) bindings[7]
            , (SwitchButton) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding after the lookup tags on views 0 to 5 are cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Queues a full pass so the back listener and, once a model exists, the row commands are
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows this binding has no such variable.
        if (3 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1: the next pass rebinds the four row commands but leaves the back
            // listener as it is.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same variable id setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock keeps bits set during the pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        BindingCommand viewModelReplyClick = null;
        BindingCommand viewModelPasswordClick = null;
        BindingCommand viewModelPrivacyClick = null;
        BindingCommand viewModelDelUserClick = null;

        // 0x3 = viewModel (0x1) | full (0x2). A null view model binds null commands.
        if ((dirtyFlags & 0x3L) != 0) {

                // All four commands come from one read of mViewModel, so the rows never mix
                // commands from two models in one pass.
                if (viewModel != null) {
                    // read viewModel.replyClick
                    viewModelReplyClick = viewModel.replyClick;
                    // read viewModel.passwordClick
                    viewModelPasswordClick = viewModel.passwordClick;
                    // read viewModel.privacyClick
                    viewModelPrivacyClick = viewModel.privacyClick;
                    // read viewModel.delUserClick
                    viewModelDelUserClick = viewModel.delUserClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Rows 2 to 5 take the reply, password, privacy and delete-user commands in that
            // order; all four are rebound whenever either bit is set.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelReplyClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelPasswordClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelPrivacyClick, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelDelUserClick, false);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A local copy makes the null check and the finish() call use the same reference even if
        // setViewModel runs in between.
        SettingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because mCallback1 is the only callback this class creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
