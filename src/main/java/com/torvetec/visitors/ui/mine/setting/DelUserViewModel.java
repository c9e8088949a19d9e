/*
 * Holds the state for the cancellation screen: the two-way bound password field, the current user
 * read once from the repository at construction, and a single-shot event that tells the fragment
 * the delete button was pressed. quitLogin tears down the session in a fixed order and then
 * reopens the login screen.
 */
package com.torvetec.visitors.ui.mine.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.mqtt.MqttManager;
import com.torvetec.visitors.ui.login.LoginFragment;
import com.torvetec.visitors.utils.update.UpdateManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 注销
 */
public class DelUserViewModel extends BaseViewModel<MainRepository> {

    public ObservableField<String> passwordField = new ObservableField<>();

    public UserEntity userEntity;

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {

        /**
         * A SingleLiveEvent delivers each call once, so a configuration change does not replay the
         * confirmation flow.
         */
        SingleLiveEvent<Void> delEvent = new SingleLiveEvent<>();

    }

    public DelUserViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        // Read once here, so changes to the stored user made after this view model exists are not
        // seen by it.
        userEntity = model.getUser();
    }

    /********************************数据请求处理********************************/

    /**
     * 注销当前用户并退出登录
     */
    public void deleteUser(){
        String password = passwordField.get();
        String userId = userEntity.getUserId();

        //TODO 注销访客
        quitLogin();
    }

    /**
     * The MQTT link is dropped and the stored user cleared first. finishAllActivities runs before
     * startContainerActivity so the new login container is not closed along with the old
     * activities.
     */
    public void quitLogin() {
        MqttManager.getInstance().disconnect();
        model.clearUser();
        UpdateManager.initUpdateAppManager();
        //关闭之前的activity,并跳转到登录页
        ActivityUtils.finishAllActivities();
        startContainerActivity(LoginFragment.class.getCanonicalName());
    }



    /********************************点击处理********************************/
    public BindingCommand delClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.delEvent.call();
        }
    });


}
