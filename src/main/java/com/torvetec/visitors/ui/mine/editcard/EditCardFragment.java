/*
 * Loads the agent's card through the view model, shows it, and lets the user edit parts of it:
 * styles, trusted colleagues, labels, two switchable posters, a voice brief and sharing. initData
 * builds three adapters over lists owned by the fragment and then asks the view model for the
 * card. The card arrives through cardDetailEntityEvent, which stores it in Config and in the
 * cardDetailEntity field before showProfile refills the lists and the bindings. The poster, voice
 * and delete handlers read that field, so they rely on a card having been delivered first. The
 * poster switch listeners are attached one second after each showProfile call.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.suke.widget.SwitchButton;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.MyTagAdapter;
import com.torvetec.visitors.databinding.FragmentEditCardBinding;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.ColleagueEntity;
import com.torvetec.visitors.entity.JobPicEntity;
import com.torvetec.visitors.entity.ProfileLabelEntity;
import com.torvetec.visitors.entity.ProfileStyleEntity;
import com.torvetec.visitors.im.util.MediaManager;
import com.torvetec.visitors.ui.mine.editcard.template.TemplateActivity;
import com.torvetec.visitors.ui.mine.editcard.view.SelectPosterView;
import com.torvetec.visitors.ui.vip.VipIntroduceView;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.XPopupUtils;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.utils.share.ShareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class EditCardFragment extends BaseFragment<FragmentEditCardBinding, EditCardViewModel> implements OnItemClickListener, OnItemChildClickListener {


    /**
     * Holds at most one item, the first entry of the card's show list; clicking it opens the style
     * editor.
     */
    private StyleAdapter styleAdapter;

    /**
     * The three lists below are given to their adapters by reference, so showProfile clears and
     * refills them in place instead of replacing them, and then notifies the adapter.
     */
    private List<ProfileStyleEntity> styleEntityList = new ArrayList<>();
    /**
     * The colleague adapter's removeAt changes this same list, which is why it can be written
     * straight back into the card after a delete.
     */
    private List<ColleagueEntity> colleagueEntityList = new ArrayList<>();
    /**
     * Holds only label names, copied out of the card's label entities.
     */
    private List<String> labelList = new ArrayList<>();
    private HtColleagueAdapter htColleagueAdapter;
    private MyTagAdapter myTagAdapter;

    /**
     * The adapters are created before getAgentAllCardInfo is called, because the card's arrival
     * runs showProfile, which notifies all three adapters.
     */
    @Override
    public void initData() {
        super.initData();

        styleAdapter = new StyleAdapter(R.layout.item_style, styleEntityList);
        styleAdapter.setOnItemClickListener(this);
        binding.recyclerViewFc.setAdapter(styleAdapter);

        htColleagueAdapter = new HtColleagueAdapter(R.layout.item_colleague_ht, colleagueEntityList);
        htColleagueAdapter.addChildClickViewIds(R.id.btnDel);
        htColleagueAdapter.setOnItemChildClickListener(this);
        binding.recyclerViewTs.setAdapter(htColleagueAdapter);

        myTagAdapter = new MyTagAdapter(getContext(), labelList, R.layout.item_tag_hand, false);
        binding.tagFlowLayout.setAdapter(myTagAdapter);

        viewModel.getAgentAllCardInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The card is kept in the static Config field and in this fragment's field; the other
        // observers and the switch listeners read the fragment's field.
        viewModel.uc.cardDetailEntityEvent.observe(this, new Observer<CardDetailEntity>() {
            @Override
            public void onChanged(@Nullable CardDetailEntity cardDetailEntity) {
                Config.cardDetailEntity = cardDetailEntity;
                EditCardFragment.this.cardDetailEntity = cardDetailEntity;
                showProfile(cardDetailEntity);
            }
        });

        // Offers the company's job pictures; a pick sends the current job-poster show flag
        // unchanged with the new image and shows that image at once, without waiting for a reply.
        viewModel.uc.selectPosterEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                List<JobPicEntity> jobList = cardDetailEntity.getCompany().getJobList();
                SelectPosterView selectPosterView = new SelectPosterView(getContext(), jobList);
                selectPosterView.setOnSelectListener(new SelectPosterView.OnSelectListener() {
                    @Override
                    public void onSelected(String jobPicImg) {
                        viewModel.updateJobPoster(cardDetailEntity.getAgentCard().getPosterJobShow(), jobPicImg);
                        ImgLoader.loadImagePlaceholder(getContext(),jobPicImg, binding.imgPoster);
                    }
                });
                XPopupUtils.showFullScreenPopup(getContext(), selectPosterView, true);
            }
        });

        // Works like the job-poster handler, but uses the company's contact list, the contact-us
        // show flag, updateJobPoster2 and the second poster view.
        viewModel.uc.selectPosterEvent2.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                List<JobPicEntity> jobList = cardDetailEntity.getCompany().getContactList();
                SelectPosterView selectPosterView = new SelectPosterView(getContext(), jobList);
                selectPosterView.setOnSelectListener(new SelectPosterView.OnSelectListener() {
                    @Override
                    public void onSelected(String jobPicImg) {
                        viewModel.updateJobPoster2(cardDetailEntity.getAgentCard().getContactUsShow(), jobPicImg);
                        ImgLoader.loadImagePlaceholder(getContext(),jobPicImg, binding.imgPoster2);
                    }
                });
                XPopupUtils.showFullScreenPopup(getContext(), selectPosterView, true);
            }
        });

        viewModel.uc.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Sharing is open only to VIP users; others see the VIP introduction dialog, and
                // the poster template screen below is gated the same way.
                if (viewModel.userEntity.isVip()) {
                    onShareCard();
                } else {
                    VipIntroduceView.newInstance().show(getChildFragmentManager());
                }
            }
        });

        viewModel.uc.posterClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                if (viewModel.userEntity.isVip()) {
                    // 跳转到海报模板界面
                    startActivity(TemplateActivity.class);
                } else {
                    VipIntroduceView.newInstance().show(getChildFragmentManager());
                }
            }
        });

        // Toggles playback of the voice brief. The cast assumes tvVoice's background is an
        // AnimationDrawable. Calling setBackgroundResource after stop installs a fresh drawable,
        // so the next play starts from the first frame.
        viewModel.uc.voiceEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void o) {
                // 播放声音
                if (MediaManager.isPlaying()) {
                    AnimationDrawable drawable2 = (AnimationDrawable) binding.tvVoice.getBackground();
                    drawable2.stop();
                    binding.tvVoice.setBackgroundResource(R.drawable.animation_voice_play);
                    MediaManager.pause();
                } else {
                    AnimationDrawable drawable2 = (AnimationDrawable) binding.tvVoice.getBackground();
                    drawable2.start();
                    // The completion listener resets the animation the same way as a manual pause,
                    // so the button shows its idle state when the clip ends by itself.
                    MediaManager.playSound(cardDetailEntity.getAgentCard().getVoiceBrief(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            AnimationDrawable drawable2 = (AnimationDrawable) binding.tvVoice.getBackground();
                            drawable2.stop();
                            binding.tvVoice.setBackgroundResource(R.drawable.animation_voice_play);
                        }
                    });
                }
            }
        });

        // The value is an adapter position. Removing it also shrinks colleagueEntityList, and the
        // whole card, with the shortened colleague list, is then saved through the view model.
        viewModel.uc.delTrustWorkerEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                htColleagueAdapter.removeAt(integer);
                cardDetailEntity.setAgentWorkerList(colleagueEntityList);
                viewModel.saveCardDetail(cardDetailEntity);
            }
        });
    }

    /**
     * Every style item opens the same editor; the clicked position is not used.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        startContainerActivity(EditStyleFragment.class.getCanonicalName());
    }


    /**
     * Only btnDel is registered as a child click, so this is always a delete request. A size of 3
     * or less means the delete leaves fewer than 3; for example, 3 colleagues become 2, so the
     * stronger warning is shown. Both branches pass the same position and mobile number to
     * delTrustWorker; only the message differs.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (colleagueEntityList.size() <= 3) {
            DialogUtils.showDialog("名片要求最少3个同事,少于3人不显示，确定要删除？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.delTrustWorker(position, colleagueEntityList.get(position).getMobile());
                }
            }, null);
        } else {
            DialogUtils.showDialog("确定删除该同事吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.delTrustWorker(position, colleagueEntityList.get(position).getMobile());
                }
            }, null);
        }
    }

    /**
     * Binds each style entry's brief as the title and loads its image URL into the rounded image
     * view.
     */
    public class StyleAdapter extends BaseQuickAdapter<ProfileStyleEntity, BaseViewHolder> {

        public StyleAdapter(int layoutResId, @Nullable List<ProfileStyleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProfileStyleEntity item) {
            helper.setText(R.id.tvTitle, item.getImgBrief());

            RImageView img = helper.getView(R.id.img);
            ImgLoader.loadImagePlaceholder(getContext(), item.getImgUrl(), img);
        }
    }

    /**
     * Refreshes every view from the delivered card. It runs again on each card delivery, and each
     * run posts another delayed listener setup.
     */
    private void showProfile(CardDetailEntity cardDetailEntity) {
        // The empty string turns the count into text, so setText takes it as a string and not as a
        // resource id.
        binding.tvVoice.setText(cardDetailEntity.getAgentCard().getVoiceTimes() + "");

        binding.setCardEntity(cardDetailEntity.getAgentCard());

        // An empty show list leaves the style adapter empty; entries after the first are never
        // shown.
        styleEntityList.clear();
        if (cardDetailEntity.getAgentShowList().size() > 0) {
            styleEntityList.add(cardDetailEntity.getAgentShowList().get(0));
        }
        styleAdapter.notifyDataSetChanged();

        colleagueEntityList.clear();
        colleagueEntityList.addAll(cardDetailEntity.getAgentWorkerList());
        htColleagueAdapter.notifyDataSetChanged();

        labelList.clear();
        for (int i = 0; i < cardDetailEntity.getAgentLabelList().size(); i++) {
            ProfileLabelEntity labelEntity = cardDetailEntity.getAgentLabelList().get(i);
            labelList.add(labelEntity.getLabelName());
        }
        myTagAdapter.notifyDataChanged();

        // A flag of 1 turns the switch on and any other value turns it off. No listener is
        // attached yet, so setting these states sends no update.
        binding.posterSwitch.setChecked(cardDetailEntity.getAgentCard().getPosterJobShow() == 1 ? true : false);
        binding.posterSwitch2.setChecked(cardDetailEntity.getAgentCard().getContactUsShow() == 1 ? true : false);

        // When the image URL is null or empty, nothing is loaded and the view keeps whatever it
        // showed before.
        if (StringUtils.isNotEmpty(cardDetailEntity.getAgentCard().getPosterJobImg())) {
            ImgLoader.loadImagePlaceholder(getContext(),cardDetailEntity.getAgentCard().getPosterJobImg(), binding.imgPoster);
        }
        if (StringUtils.isNotEmpty(cardDetailEntity.getAgentCard().getContactUsImg())) {
            ImgLoader.loadImagePlaceholder(getContext(),cardDetailEntity.getAgentCard().getContactUsImg(), binding.imgPoster2);
        }

        // switch listeners are attached after a delay, once the initial checked state is set
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each run replaces the earlier listeners. The image is read from the field when
                // the switch is toggled, so a poster picked after loading is sent along with the
                // new flag.
                binding.posterSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // Checked maps to show flag 1 and unchecked to 0; the current job-poster
                        // image is passed unchanged.
                        viewModel.updateJobPoster(isChecked ? 1 : 0, EditCardFragment.this.cardDetailEntity.getAgentCard().getPosterJobImg());
                    }
                });

                binding.posterSwitch2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        viewModel.updateJobPoster2(isChecked ? 1 : 0, EditCardFragment.this.cardDetailEntity.getAgentCard().getContactUsImg());
                    }
                });
            }
        }, 1000);
    }


    /**
     * Shows only each colleague's username; the delete button is wired through
     * addChildClickViewIds in initData.
     */
    public class HtColleagueAdapter extends BaseQuickAdapter<ColleagueEntity, BaseViewHolder> {

        public HtColleagueAdapter(int layoutResId, @Nullable List<ColleagueEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ColleagueEntity item) {
            helper.setText(R.id.tv_name, item.getUsername());
        }
    }

    /**
     * The loading indicator is shown before the card view is drawn into a bitmap. The success path
     * and the error path both hide it, and an error shows its message as a toast.
     */
    @SuppressLint("CheckResult")
    private void onShareCard() {

        // The layout bitmap is built on the main thread and delivered on the main thread, where
        // loading is hidden and the share starts.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // 生成图片
                showLoading();

                // Captures the current on-screen card view, so the shared image matches what the
                // binding is showing at that moment.
                Bitmap bitmap = ImgUtils.getLayoutBitmap(binding.cardImg);
                emitter.onNext(bitmap);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                hideLoading();
                ShareUtil.getInstance().shareCard(getActivity(), viewModel.userEntity, bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * Leaving the screen releases the media player and puts the voice button back in its idle
     * animation, so playback does not go on in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaManager.release();
        AnimationDrawable drawable = (AnimationDrawable) binding.tvVoice.getBackground();
        drawable.stop();
        binding.tvVoice.setBackgroundResource(R.drawable.animation_voice_play);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_edit_card;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return BR.viewModel;
    }

    /**
     * Set by the card event observer; it is null until the first card is delivered.
     */
    private CardDetailEntity cardDetailEntity;
}
