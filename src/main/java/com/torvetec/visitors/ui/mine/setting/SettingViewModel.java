/*
 * Backs the settings screen. Each click command only fires a single-shot event that
 * SettingFragment observes, while the save and change-password methods update the cached user and
 * call the repository. The user is read once at construction and changed in place. saveSetting
 * sends the whole entity to the server and writes it to local storage only when the request
 * succeeds.
 */
package com.torvetec.visitors.ui.mine.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.UserEntity;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 设置
 */
public class SettingViewModel  extends BaseViewModel<MainRepository> {

    public CardEntity cardEntity = new CardEntity();

    public UIChangeObservable uc = new UIChangeObservable();

    public UserEntity userEntity;

    public class UIChangeObservable {

        SingleLiveEvent<Void> passwordEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> changePasswordEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> delUserEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> replayEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> privacyEvent = new SingleLiveEvent<>();

    }

    public SettingViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        // The fragment reads this same instance for the switch flags and the auto-reply text, so
        // setters here change what it sees.
        userEntity = model.getUser();
    }


    /**********************************数据请求处理********************************/
    public void saveHouseSwitch(boolean isChecked){
        KLog.d("保存房源提醒");
        // The boolean becomes the "1"/"0" string the fragment tests; for example, true stores "1".
        userEntity.setHouseRemind(isChecked?"1":"0");
        saveSetting();
    }

    public void saveArticleSwitch(boolean isChecked){
        KLog.d("保存爆文提醒");
        userEntity.setArticleRemind(isChecked?"1":"0");
        saveSetting();
    }

    public void saveReply(String reply){
        KLog.d("保存回复语");
        userEntity.setActiveReply(reply);
        saveSetting();
    }

    /**
     * Sends the whole userEntity rather than one field, so all three setters end up here. On
     * success the entity is saved locally with saveUser. On failure only a toast appears: the
     * in-memory entity keeps the new value while local storage keeps the old one.
     */
    public void saveSetting(){
        addSubscribe(model.updateSetting(userEntity)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) throws Exception {
                        model.saveUser(userEntity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override

                    public void accept(ResponseThrowable exception) throws Exception {
                        ToastUtils.showShort(exception.getMessage());
                    }
                }));
    }

    /**
     * Shows a loading state that both outcomes hide. On success the new password is cached and
     * saved locally, so a cancellation screen opened later checks against it; changePasswordEvent
     * then lets the fragment close its popup. On failure the popup stays open and the error
     * message is shown as a toast.
     */
    public void changePassword(String oldPwd,String newPwd) {
        showLoading();
        addSubscribe(model.changePassword(newPwd,oldPwd)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) throws Exception {
                        hideLoading();
                        userEntity.setPassword(newPwd);
                        model.saveUser(userEntity);
                        uc.changePasswordEvent.call();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override

                    public void accept(ResponseThrowable exception) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(exception.getMessage());
                    }
                }));

    }




    /**********************************点击处理********************************/
    /**
     * 回复语
     */
    public BindingCommand replyClick = new BindingCommand(new BindingAction() {
        // Each click command does no work itself; it only fires the matching event, so the
        // fragment, which holds a Context, can build the popup.
        @Override
        public void call() {
            uc.replayEvent.call();
        }
    });
    /**
     * 修改登录密码
     */
    public BindingCommand passwordClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.passwordEvent.call();
        }
    });

    /**
     * 注销账号
     */
    public BindingCommand delUserClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.delUserEvent.call();
        }
    });

    /**
     * 查看隐私协议
     */
    public BindingCommand privacyClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.privacyEvent.call();
        }
    });
}
