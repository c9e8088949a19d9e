/*
 * Holds the editing state for the profile screen. cardDetailEntity is read from the repository at
 * construction, and cardEntity is its agent card, edited in place by bindings and by the fragment.
 * It sends three requests (label list, voice upload and profile update), each scheduled and
 * error-mapped through RxUtils, and each toasts the error message on failure. Results reach the
 * fragment through the SingleLiveEvents in uc. A successful profile update broadcasts
 * edit_update_card through Messenger and closes the screen.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.ProfileLabelEntity;
import com.torvetec.visitors.entity.ProfileLabelRes;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class EditProfileViewModel extends BaseViewModel<MainRepository> {
    /**
     * The cached card detail. The fragment reads its agent label list to preselect tags.
     */
    public CardDetailEntity cardDetailEntity;
    /**
     * The brief's character count, kept as a string for display. It starts at "0" and is updated
     * by the constructor and by textChangeCommand.
     */
    public ObservableField<String> wordBriefLength = new ObservableField<>("0");
    /**
     * The same object the layout binds to and the switches write into, so checkInput and
     * updateProfile see the current edits.
     */
    public CardEntity cardEntity;

    /**
     * Each SingleLiveEvent delivers a call once to the fragment's observer, so a save or pick
     * request is not replayed.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        SingleLiveEvent<List<ProfileLabelEntity>> labelEvent = new SingleLiveEvent<>();
        SingleLiveEvent<String> uploadSuccEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> selectEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    }

    //文字介绍字数
    public BindingCommand textChangeCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // Counts UTF-16 chars. For example, "你好" sets "2".
            wordBriefLength.set(""+s.length());
        }
    });
    //选择语音介绍
    public BindingCommand selectClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectEvent.call();
        }
    });

    //保存
    public BindingCommand saveClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // saveEvent fires only after every check passes. The fragment then adds the labels
            // and calls updateProfile.
            if (checkInput()) {
                uc.saveEvent.call();
            }
        }
    });

    public EditProfileViewModel(@NonNull Application application) {
        super(application);
        // The repository must be assigned before getCardDetail can be called on it.
        model = Injection.provideRepository();
        cardDetailEntity = model.getCardDetail();
        cardEntity = cardDetailEntity.getAgentCard();
        // An empty or null brief leaves the counter at "0".
        if(StringUtils.isNotEmpty(cardEntity.getWordBrief()))
            wordBriefLength.set(""+cardEntity.getWordBrief().length());
    }

    /**
     * 查询标签
     */
    public void getProfileLabel() {
        // Queries the labels for the logged-in user's id and hands the list to labelEvent.
        addSubscribe(model.getProfileLabel(model.getUser().getId())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<ProfileLabelRes>() {
                    @Override
                    public void accept(ProfileLabelRes model) throws Exception {
                       uc.labelEvent.setValue(model.getLabelList());
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }
    /**
     * 保存
     */
    public void updateProfile(String labelIds) {
        // Sends cardEntity with all its current fields, plus the comma-joined label ids built by
        // the fragment.
        addSubscribe(model.updateProfile(cardEntity,labelIds)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object model) throws Exception {
                        // Sent without a payload before finishing, so receivers registered for
                        // this token learn that the card changed.
                        Messenger.getDefault().sendNoMsg("edit_update_card");
                        finish();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Uploads the file at path as a voice brief. On success the fragment records the returned path
     * and the pending duration in cardEntity.
     */
    public void uploadRecord(String path) {
        File file = new File(path);
        addSubscribe(model.addProfileVoice(file)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // The result is cast to String and treated as the stored voice path.
                        uc.uploadSuccEvent.setValue((String) result);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }


    /**
     * Checks run in order, and the first failure toasts and returns false. The address and school
     * are required only when their show flag is 1, so homeShow 0 with an empty address passes.
     */
    private boolean checkInput() {
        if(StringUtils.isEmpty(cardEntity.getWordBrief())) {
            ToastUtils.showShort("请填写文字介绍");
            return false;
        } else if (cardEntity.getHomeShow()==1 && StringUtils.isEmpty(cardEntity.getHomeAddress())) {
            ToastUtils.showShort("请填写家乡");
            return false;
        } else if (cardEntity.getSchoolShow()==1&&StringUtils.isEmpty(cardEntity.getSchoolName())) {
            ToastUtils.showShort("请填写学校");
            return false;
        } else {
            return true;
        }
    }

}
