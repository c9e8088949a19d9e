/*
 * Fills fragment_buy_vip's binding by binding the view model's payClick and backClick commands to
 * the pay button and the back image; it has no other expressions. setViewModel ORs bit 0x1 into
 * mDirtyFlags and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * lock and, if either bit is set, reads both commands and rebinds both buttons. Unlike the article
 * bindings it keeps no click callback of its own, so a new view model only takes effect after a
 * rebind.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

public class FragmentBuyVipBindingImpl extends FragmentBuyVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back button and btnPay carry click commands and take slots 1 and 2 by tag; the two
        // order texts are found by id into slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderInfo, 3);
        sViewsWithIds.put(R.id.tvOrderAmount, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentBuyVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: slot 0 is the root, slots 1 and 2 are found by tag, and slots
        // 3 and 4 by id. The casts in the private constructor rely on these numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBuyVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // btnPay was found by tag, so its tag is cleared along with those of the root and the back
        // image.
        this.btnPay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which the mask 0x3 in executeBindings already covers, so dropping a
                // pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after setViewModel, until the pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of viewModel
        if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.vip.BuyVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torvetec.visitors.ui.vip.BuyVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any bit in 0x3 triggers a full rebind, so a new model, including null, replaces both
            // commands at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count is 0), so only the setter and invalidateAll
        // mark work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears in one locked step, so bits set by a concurrent setter wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPayClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackClick = null;
        com.torvetec.visitors.ui.vip.BuyVipViewModel viewModel = mViewModel;

        // For example, flags are 0x1 after setViewModel: 0x1 & 0x3 is nonzero, so both commands
        // are read from the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null and the buttons do nothing.
                if (viewModel != null) {
                    // read viewModel.payClick
                    viewModelPayClick = viewModel.payClick;
                    // read viewModel.backClick
                    viewModelBackClick = viewModel.backClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons are rebound in the same step from the commands read above, each with
            // false as the third argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnPay, viewModelPayClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
