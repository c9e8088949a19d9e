/*
 * Implements the guest-list binding. It maps the inflated views into an array, passes them to the
 * base class, and rebinds only what changed, using a bit set of dirty flags. setViewModel raises
 * bit 0x1 and invalidateAll raises bit 0x2. executeBindings takes a snapshot of the flags under
 * the lock and clears them. It sets the list's linear layout manager and vertical divider only on
 * a full invalidation, and it binds the colleague click command whenever either bit is set.
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.addressbook.GuestListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentGuestListBindingImpl extends FragmentGuestListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These views are reachable by id but carry no binding expressions. Their slots, 3 to 6, must
    // match the indices cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.side_bar, 5);
    sViewsWithIds.put(R.id.text_dialog, 6);
  }
  // views
  @NonNull
  private final RelativeLayout boundRoot;
  // Dirty Flag
  private  long mDirtyFlags = -1L;

  public FragmentGuestListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has seven slots: the root at 0, the two expression-bound views at 1 and 2, and the
    // id-only views at 3 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentGuestListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero local observable fields because the view model is read on each rebind but never
    // observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (com.torvetec.visitors.widget.SideIndexBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.boundRoot = (RelativeLayout) bindings[0];
    // Clears the tags on the bound views. setRootTag then ties this binding to root, and
    // invalidateAll queues the first full bind.
    this.boundRoot.setTag(null);
    this.recyclerView.setTag(null);
    this.tvColleague.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because 0x2
        // alone matches both the 0x2 and 0x3 masks in executeBindings.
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
    // Accepts only id 3, the same id that setViewModel notifies, and returns false for any other
    // id. An id-3 value of the wrong type throws ClassCastException at the cast.
    if (3 == variableId) {
      setViewModel((GuestListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GuestListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORs in 0x1 so that a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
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
      // Reading and zeroing under the lock means a setViewModel that runs during this pass raises
      // a fresh flag for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand viewModelColleagueClick = null;
    GuestListViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the command stays null and is still passed to tvColleague below.
        if (viewModel != null) {
            // read viewModel.colleagueClick
            viewModelColleagueClick = viewModel.colleagueClick;
        }
    }
    // Example: right after construction the flags are 0x2, so this block runs. A later
    // setViewModel alone gives 0x1, and 0x1 & 0x2 is 0, so the layout manager is not set again.
    if ((dirtyFlags & 0x2L) != 0) {

        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        ViewAdapter.setLineManager(this.recyclerView, LineManagers.vertical());
    }
    if ((dirtyFlags & 0x3L) != 0) {

        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvColleague, viewModelColleagueClick, false);
    }
  }
}
