/*
 * Connects the guest edit form to two variables, the GuestEntity and the GuestEditViewModel. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and executeBindings later
 * clears the bits and pushes only the affected values into the views. Edits to the three text
 * fields and the male radio's checked state flow back through inverse listeners into the entity
 * and viewModel.isMale. The back icon reaches viewModel.finish() through mCallback1 and
 * _internalCallbackOnClick. Observers occupy local slot 0 (isMale) and slot 1 (the entity), and
 * onFieldChange turns their notifications into dirty bits; mDirtyFlags is only touched under
 * synchronized(this).
 */
package com.torvetec.visitors.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.ui.addressbook.GuestEditViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_guest_edit_visitors: name, mobile and remark two ways to the GuestEntity, the
 * male button two ways to viewModel.isMale (the female button shows its negation), the save
 * button to okClick and the back icon to finish().
 */
public class FragmentGuestEditVisitorsBindingImpl extends FragmentGuestEditVisitorsBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tagFlowLayout is found by its id; the eight bound views come from binding tags in
        // the layout and fill slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagFlowLayout, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Back icon; its click goes through mCallback1 to viewModel.finish().
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    /**
     * Male radio, bound both ways to viewModel.isMale.
     */
    @NonNull
    private final RadioButton mboundView4;
    /**
     * Female radio, bound one way to !isMale; it has no inverse listener, so isMale is written
     * only from mboundView4's checked state.
     */
    @NonNull
    private final RadioButton mboundView5;
    @NonNull
    private final EditText mboundView6;
    /**
     * Save button; executeBindings attaches viewModel.okClick to it.
     */
    @NonNull
    private final Button mboundView7;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView2.text -> guestEntity.clientNickName
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // mGuestEntity is read when the edit happens, so the text goes to whichever entity is
            // bound at that moment; with none bound the edit is dropped.
            GuestEntity guestEntity = mGuestEntity;
            if (guestEntity != null) {
                guestEntity.setClientNickName(text);
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView3.text -> guestEntity.clientMobile
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            GuestEntity guestEntity = mGuestEntity;
            if (guestEntity != null) {
                guestEntity.setClientMobile(text);
            }
        }
    };
    /**
     * Writing isMale fires the slot 0 observer, which sets bit 0x1 and re-pushes both radios;
     * setChecked only changes a button whose state differs, so this does not loop.
     */
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView4.checked -> viewModel.isMale
            boolean checked = mboundView4.isChecked();
            GuestEditViewModel viewModel = mViewModel;
            // Both the viewModel and its isMale field may be null; in either case the checked
            // change is dropped.
            if (viewModel != null) {
                ObservableBoolean viewModelIsMale = viewModel.isMale;
                if (viewModelIsMale != null) {
                    viewModelIsMale.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView6.text -> guestEntity.remark
            String text = TextViewBindingAdapter.getTextString(mboundView6);
            GuestEntity guestEntity = mGuestEntity;
            if (guestEntity != null) {
                guestEntity.setRemark(text);
            }
        }
    };

    public FragmentGuestEditVisitorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0–7 from layout tags, 8 is tagFlowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGuestEditVisitorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 viewModel.isMale, 1 guestEntity.
        super(bindingComponent, root, 2
            , (TagFlowLayout) bindings[8]
            );
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings installs the listeners and pushes
        // every value.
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

    /**
     * Ids 4 and 3 are the only variables; any other id returns false so the caller knows it was
     * not handled, and a value of the wrong type throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setGuestEntity((GuestEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((GuestEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuestEntity(@Nullable GuestEntity GuestEntity) {
        // Moves the observer from the old entity to the new one in slot 1.
        updateRegistration(1, GuestEntity);
        this.mGuestEntity = GuestEntity;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload name, mobile and remark.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * No observer is registered here; the isMale registration happens in executeBindings once bit
     * 0x4 is seen.
     */
    public void setViewModel(@Nullable GuestEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class that a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMale((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeGuestEntity((GuestEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMale(ObservableBoolean ViewModelIsMale, int fieldId) {
        // An ObservableBoolean reports its changes with field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuestEntity(GuestEntity GuestEntity, int fieldId) {
        // Only a whole-object notification (field id 0) marks the entity dirty.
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuestEntity guestEntity = mGuestEntity;
        GuestEditViewModel viewModel = mViewModel;
        String guestEntityClientNickName = null;
        String guestEntityClientMobile = null;
        String guestEntityRemark = null;
        ObservableBoolean viewModelIsMale = null;
        boolean viewModelIsMaleGet = false;
        boolean viewModelIsMaleNot = false;
        BindingCommand viewModelOkClick = null;

        // 0xa = guestEntity (0x2) | full (0x8). A null entity binds null text.
        if ((dirtyFlags & 0xaL) != 0) {

                if (guestEntity != null) {
                    // read guestEntity.clientNickName
                    guestEntityClientNickName = guestEntity.getClientNickName();
                    // read guestEntity.clientMobile
                    guestEntityClientMobile = guestEntity.getClientMobile();
                    // read guestEntity.remark
                    guestEntityRemark = guestEntity.getRemark();
                }
        }
        // 0xd = isMale (0x1) | viewModel (0x4) | full (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMale
                    viewModelIsMale = viewModel.isMale;
                }
                // Re-registering on every matching pass keeps slot 0 on the current isMale field
                // after the viewModel changes; a null value removes the observer.
                updateRegistration(0, viewModelIsMale);

                if (viewModelIsMale != null) {
                    // read viewModel.isMale.get()
                    viewModelIsMaleGet = viewModelIsMale.get();
                }

                // read !viewModel.isMale.get()
                viewModelIsMaleNot = !viewModelIsMaleGet;
        }
        // 0xc = viewModel (0x4) | full (0x8); a change to isMale alone leaves okClick untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.okClick
                    viewModelOkClick = viewModel.okClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners do not depend on any variable, so they are installed only on a full
            // rebind.
            this.mboundView1.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, (CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setText only writes when the text differs, which stops the watcher installed above
            // from echoing the same value back.
            TextViewBindingAdapter.setText(this.mboundView2, guestEntityClientNickName);
            TextViewBindingAdapter.setText(this.mboundView3, guestEntityClientMobile);
            TextViewBindingAdapter.setText(this.mboundView6, guestEntityRemark);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelIsMaleGet);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelIsMaleNot);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.mboundView7, viewModelOkClick, false);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewModel is read at click time; with none bound the click does nothing.
        GuestEditViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMale
        flag 1 (0x2L): guestEntity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
