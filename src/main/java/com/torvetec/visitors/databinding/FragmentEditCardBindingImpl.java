/*
 * Binds an edit-card screen's views to a card entity and an edit-card view model, keeping both in
 * fields along with a bit mask of what changed. Setting either variable, a change notification
 * from the card, or invalidateAll sets a dirty bit and asks for a rebind. executeBindings later
 * snapshots and clears the mask, reads the card's texts, images and show flags and the view
 * model's click commands, and pushes each group to the views only when its bits are set. Bit 0x1
 * marks the card, 0x2 the view model, and 0x4 a full refresh that also runs one-time view setup.
 */
package com.torvetec.visitors.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvetec.visitors.R;

/**
 * Implements the listener interface so the click callback built in the constructor can call back
 * into this binding with its source id.
 */
public class FragmentEditCardBindingImpl extends FragmentEditCardBinding implements com.torvetec.visitors.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by resource id; each entry maps an id to its slot
     * in the bindings array. For example tv_top lands in slot 34, which the constructor casts to a
     * TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_top, 34);
        sViewsWithIds.put(R.id.cardImg, 35);
        sViewsWithIds.put(R.id.imgRight1, 36);
        sViewsWithIds.put(R.id.imgRight, 37);
        sViewsWithIds.put(R.id.tv_jj, 38);
        sViewsWithIds.put(R.id.tagFlowLayout, 39);
        sViewsWithIds.put(R.id.tv_fc, 40);
        sViewsWithIds.put(R.id.tv_ts, 41);
        sViewsWithIds.put(R.id.posterSwitch, 42);
        sViewsWithIds.put(R.id.imgPoster, 43);
        sViewsWithIds.put(R.id.posterSwitch2, 44);
        sViewsWithIds.put(R.id.imgPoster2, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image whose click reaches the view model's finish through mCallback25.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Button bound to the view model's shareClick command.
     */
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Button bound to the view model's posterClick command.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    /**
     * Shown only while the card's word brief has text.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shown only while the word brief is empty, and bound to addProfileClick like mboundView16.
     */
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView25;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView27;
    @NonNull
    private final com.ruffian.library.widget.RTextView mboundView29;
    /**
     * mboundView30 and mboundView31 form a pair that follows posterJobImg, and mboundView32 and
     * mboundView33 a pair that follows contactUsImg; in each pair exactly one view is visible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    @NonNull
    private final android.widget.RelativeLayout mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    @NonNull
    private final android.widget.RelativeLayout mboundView33;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Assigned once in the constructor and attached to mboundView1 during the full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentEditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 46-slot array with slots 0 to 45. Slots 0 to 33
        // hold views found through binding tags, and slots 34 to 45 hold the id-mapped views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentEditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the card entity, registered at index 0
        // in setCardEntity, is watched.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[9]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (com.suke.widget.SwitchButton) bindings[42]
            , (com.suke.widget.SwitchButton) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tags mapBindings used to find these views, now that each view is held
        // in a field.
        this.cardTop.setTag(null);
        this.imgHead.setTag(null);
        this.imgHead1.setTag(null);
        this.imgLogo.setTag(null);
        this.imgLogo1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.ruffian.library.widget.RTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (com.ruffian.library.widget.RTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (com.ruffian.library.widget.RTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerViewFc.setTag(null);
        this.recyclerViewTs.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddress1.setTag(null);
        this.tvJianjie.setTag(null);
        this.tvJx.setTag(null);
        this.tvJy.setTag(null);
        this.tvName.setTag(null);
        this.tvName1.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPhone1.setTag(null);
        this.tvVoice.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.torvetec.visitors.generated.callback.OnClickListener(this, 1);
        // mCallback25 must exist before the first bind, because the 0x4 pass attaches it to
        // mboundView1. invalidateAll replaces the all-ones initial mask with 0x4 alone; that still
        // passes the 0x5 and 0x6 tests, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped; 0x4 alone
                // already makes executeBindings refresh every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed. The check takes the same lock that the setters
            // and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 7 and 3 match the ids the setters pass to notifyPropertyChanged. Any other id returns
     * false, which tells the caller this layout has no such variable. A value of the wrong type
     * fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCardEntity((com.torvetec.visitors.entity.CardEntity) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.torvetec.visitors.ui.mine.editcard.EditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardEntity(@Nullable com.torvetec.visitors.entity.CardEntity CardEntity) {
        // Moves observation to the new card at local field 0, so that card's later notifications
        // reach onFieldChange.
        updateRegistration(0, CardEntity);
        this.mCardEntity = CardEntity;
        synchronized(this) {
            // Bit 0x1 selects the card-driven text, image and visibility updates in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it immediately, so several setter calls in
        // a row can share one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvetec.visitors.ui.mine.editcard.EditCardViewModel ViewModel) {
        // The view model is not registered for observation. Reassigning its command fields later
        // does not rebind; only another setViewModel call refreshes the click commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the card, is observed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardEntity((com.torvetec.visitors.entity.CardEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardEntity(com.torvetec.visitors.entity.CardEntity CardEntity, int fieldId) {
        // Only a change reported with field id 0 marks the card dirty and returns true.
        // Notifications carrying any other field id return false and leave these views as they
        // are.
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
        // Takes the snapshot and clears the mask under the lock. If a setter runs during this
        // pass, it sets its bit in the fresh mask and gets its own pass, so the change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so that a setter running mid-pass cannot change
        // them between reads.
        com.torvetec.visitors.entity.CardEntity cardEntity = mCardEntity;
        com.torvetec.visitors.ui.mine.editcard.EditCardViewModel viewModel = mViewModel;
        java.lang.String cardEntityHomeAddress = null;
        java.lang.String cardEntityContactUsImg = null;
        java.lang.String cardEntityCompanyLogo = null;
        java.lang.String cardEntityAvatar = null;
        java.lang.String cardEntityCompanyAddress = null;
        java.lang.String cardEntityVoiceBrief = null;
        java.lang.String cardEntityMobile = null;
        java.lang.String cardEntityWordBrief = null;
        java.lang.String cardEntityPosterJobImg = null;
        int cardEntitySchoolShow = 0;
        java.lang.String cardEntitySchoolName = null;
        int cardEntityHomeShow = 0;
        java.lang.String cardEntityUsername = null;
        boolean contactUsImgEmpty = false;
        boolean voiceBriefEmpty = false;
        boolean wordBriefEmpty = false;
        boolean posterJobImgEmpty = false;
        boolean cardEntitySchoolShowInt1 = false;
        boolean cardEntityHomeShowInt1 = false;
        int contactUsImgEmptyViewVISIBLEViewGONE = 0;
        int contactUsImgEmptyViewGONEViewVISIBLE = 0;
        int voiceBriefEmptyViewGONEViewVISIBLE = 0;
        int wordBriefEmptyViewVISIBLEViewGONE = 0;
        int wordBriefEmptyViewGONEViewVISIBLE = 0;
        int posterJobImgEmptyViewVISIBLEViewGONE = 0;
        int posterJobImgEmptyViewGONEViewVISIBLE = 0;
        int cardEntitySchoolShowViewVISIBLEViewGONE = 0;
        int cardEntityHomeShowViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectPosterClick2 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddStyleClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddProfileClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectPosterClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVoiceClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPosterClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddColleagueClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditBasicClick = null;

        // Runs for a card change (0x1) or a full refresh (0x4). When the card is null, the strings
        // stay null and the show flags stay 0. StringUtils.isEmpty(null) is true and both show
        // tests fail, so, for example, mboundView25 becomes visible while mboundView23,
        // mboundView24, tvJx and tvJy are gone.
        if ((dirtyFlags & 0x5L) != 0) {


            if (cardEntity != null) {
                // read cardEntity.homeAddress
                cardEntityHomeAddress = cardEntity.getHomeAddress();
                // read cardEntity.contactUsImg
                cardEntityContactUsImg = cardEntity.getContactUsImg();
                // read cardEntity.companyLogo
                cardEntityCompanyLogo = cardEntity.getCompanyLogo();
                // read cardEntity.avatar
                cardEntityAvatar = cardEntity.getAvatar();
                // read cardEntity.companyAddress
                cardEntityCompanyAddress = cardEntity.getCompanyAddress();
                // read cardEntity.voiceBrief
                cardEntityVoiceBrief = cardEntity.getVoiceBrief();
                // read cardEntity.mobile
                cardEntityMobile = cardEntity.getMobile();
                // read cardEntity.wordBrief
                cardEntityWordBrief = cardEntity.getWordBrief();
                // read cardEntity.posterJobImg
                cardEntityPosterJobImg = cardEntity.getPosterJobImg();
                // read cardEntity.schoolShow
                cardEntitySchoolShow = cardEntity.getSchoolShow();
                // read cardEntity.schoolName
                cardEntitySchoolName = cardEntity.getSchoolName();
                // read cardEntity.homeShow
                cardEntityHomeShow = cardEntity.getHomeShow();
                // read cardEntity.username
                cardEntityUsername = cardEntity.getUsername();
            }


            // read StringUtils.isEmpty(cardEntity.contactUsImg)
            contactUsImgEmpty = org.apache.commons.lang.StringUtils.isEmpty(cardEntityContactUsImg);
            // read StringUtils.isEmpty(cardEntity.voiceBrief)
            voiceBriefEmpty = org.apache.commons.lang.StringUtils.isEmpty(cardEntityVoiceBrief);
            // read StringUtils.isEmpty(cardEntity.wordBrief)
            wordBriefEmpty = org.apache.commons.lang.StringUtils.isEmpty(cardEntityWordBrief);
            // read StringUtils.isEmpty(cardEntity.posterJobImg)
            posterJobImgEmpty = org.apache.commons.lang.StringUtils.isEmpty(cardEntityPosterJobImg);
            // read cardEntity.schoolShow==1
            cardEntitySchoolShowInt1 = (cardEntitySchoolShow) == (1);
            // read cardEntity.homeShow==1
            cardEntityHomeShowInt1 = (cardEntityHomeShow) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(contactUsImgEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(voiceBriefEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wordBriefEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(posterJobImgEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cardEntitySchoolShowInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cardEntityHomeShowInt1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read StringUtils.isEmpty(cardEntity.wordBrief) ? View.VISIBLE : View.GONE
            wordBriefEmptyViewVISIBLEViewGONE = wordBriefEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            // read StringUtils.isEmpty(cardEntity.posterJobImg) ? View.VISIBLE : View.GONE
            posterJobImgEmptyViewVISIBLEViewGONE = posterJobImgEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            // read cardEntity.schoolShow==1 ? View.VISIBLE : View.GONE
            cardEntitySchoolShowViewVISIBLEViewGONE = (cardEntitySchoolShowInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read cardEntity.homeShow==1 ? View.VISIBLE : View.GONE
            cardEntityHomeShowViewVISIBLEViewGONE = (cardEntityHomeShowInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read StringUtils.isEmpty(cardEntity.contactUsImg) ? View.VISIBLE : View.GONE
            contactUsImgEmptyViewVISIBLEViewGONE = contactUsImgEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            // read StringUtils.isEmpty(cardEntity.contactUsImg) ? View.GONE : View.VISIBLE
            contactUsImgEmptyViewGONEViewVISIBLE = contactUsImgEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read StringUtils.isEmpty(cardEntity.voiceBrief) ? View.GONE : View.VISIBLE
            voiceBriefEmptyViewGONEViewVISIBLE = voiceBriefEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read StringUtils.isEmpty(cardEntity.wordBrief) ? View.GONE : View.VISIBLE
            wordBriefEmptyViewGONEViewVISIBLE = wordBriefEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read StringUtils.isEmpty(cardEntity.posterJobImg) ? View.GONE : View.VISIBLE
            posterJobImgEmptyViewGONEViewVISIBLE = posterJobImgEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs for a view-model change (0x2) or a full refresh. A null view model leaves all nine
        // commands null, and those nulls are still passed to the views below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.shareClick
                viewModelShareClick = viewModel.shareClick;
                // read viewModel.selectPosterClick2
                viewModelSelectPosterClick2 = viewModel.selectPosterClick2;
                // read viewModel.addStyleClick
                viewModelAddStyleClick = viewModel.addStyleClick;
                // read viewModel.addProfileClick
                viewModelAddProfileClick = viewModel.addProfileClick;
                // read viewModel.selectPosterClick
                viewModelSelectPosterClick = viewModel.selectPosterClick;
                // read viewModel.voiceClick
                viewModelVoiceClick = viewModel.voiceClick;
                // read viewModel.posterClick
                viewModelPosterClick = viewModel.posterClick;
                // read viewModel.addColleagueClick
                viewModelAddColleagueClick = viewModel.addColleagueClick;
                // read viewModel.editBasicClick
                viewModelEditBasicClick = viewModel.editBasicClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // cardTop and mboundView8 both take editBasicClick. Other views also share commands:
            // mboundView16 and mboundView25 take addProfileClick, mboundView30 and mboundView31
            // take selectPosterClick, and mboundView32 and mboundView33 take selectPosterClick2.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cardTop, viewModelEditBasicClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelShareClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelPosterClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelAddProfileClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, viewModelAddProfileClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView27, viewModelAddStyleClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, viewModelAddColleagueClick, false);
            // Because both views of a pair carry the same command and only one of them is visible,
            // the slot responds to a click whether or not the image field is empty.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView30, viewModelSelectPosterClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView31, viewModelSelectPosterClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView32, viewModelSelectPosterClick2, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView33, viewModelSelectPosterClick2, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelEditBasicClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvVoice, viewModelVoiceClick, false);
        }
        // Card-driven updates run on the same 0x1 or 0x4 test as the reads above, so the locals
        // used here always hold values from this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // Avatar and company logo each feed two image views, and name, phone and company
            // address each feed two text views below. Changing one view of such a pair without its
            // twin leaves the two out of step.
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead, cardEntityAvatar);
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgHead1, cardEntityAvatar);
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgLogo, cardEntityCompanyLogo);
            com.torvetec.visitors.adapter.ImageViewAdapter.loadImage(this.imgLogo1, cardEntityCompanyLogo);
            // When the word brief is empty, mboundView17 and mboundView18 are GONE and
            // mboundView25 is VISIBLE. When the brief holds text, it is the reverse, and tvJianjie
            // shows that text.
            this.mboundView17.setVisibility(wordBriefEmptyViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(wordBriefEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, cardEntityHomeAddress);
            // The home address line and tvJx show only when homeShow is exactly 1; a value of 0 or
            // 2 hides both. The school line and tvJy follow schoolShow in the same way.
            this.mboundView23.setVisibility(cardEntityHomeShowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, cardEntitySchoolName);
            this.mboundView24.setVisibility(cardEntitySchoolShowViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(wordBriefEmptyViewVISIBLEViewGONE);
            // With an empty posterJobImg, mboundView30 is VISIBLE and mboundView31 is GONE; with a
            // non-empty one, the opposite. mboundView32 and mboundView33 do the same for
            // contactUsImg.
            this.mboundView30.setVisibility(posterJobImgEmptyViewVISIBLEViewGONE);
            this.mboundView31.setVisibility(posterJobImgEmptyViewGONEViewVISIBLE);
            this.mboundView32.setVisibility(contactUsImgEmptyViewVISIBLEViewGONE);
            this.mboundView33.setVisibility(contactUsImgEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, cardEntityCompanyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress1, cardEntityCompanyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJianjie, cardEntityWordBrief);
            this.tvJx.setVisibility(cardEntityHomeShowViewVISIBLEViewGONE);
            this.tvJy.setVisibility(cardEntitySchoolShowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, cardEntityUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, cardEntityMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone1, cardEntityMobile);
            // tvVoice is hidden whenever voiceBrief is null or empty, even though its voiceClick
            // command stays bound.
            this.tvVoice.setVisibility(voiceBriefEmptyViewGONEViewVISIBLE);
        }
        // Only bit 0x4, which invalidateAll sets, reaches this block. The click listener, the
        // linear layout managers and the vertical dividers are therefore applied once per full
        // refresh, not on every card or view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback25);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewFc, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerViewFc, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewTs, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerViewTs, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torvetec.visitors.ui.mine.editcard.EditCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Only mCallback25, created with id 1, calls this method, so sourceId is not checked. The
        // view model is copied to a local first, and a click while it is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
