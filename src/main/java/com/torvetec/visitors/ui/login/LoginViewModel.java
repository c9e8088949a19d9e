/*
 * Holds the login form state and its commands: clearing the user name, toggling password
 * visibility, showing the clear button by focus, opening the forgot-password and privacy screens,
 * and logging in. Login runs only when privacyChecked is true and both fields are non-empty. On
 * success the token goes into BaseUrl.token, the agent is saved with the typed password,
 * MainActivity starts and this screen finishes. checkUpdate limits update checks to one per 30
 * seconds.
 */
package com.torvetec.visitors.ui.login;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.ui.MainActivity;
import com.torvetec.visitors.utils.update.UpdateManager;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseUrl;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel<MainRepository> {
    //用户名的绑定
    public ObservableField<String> userName = new ObservableField<>("");
    //密码的绑定
    public ObservableField<String> password = new ObservableField<>("");
    //用户名清除按钮的显示隐藏
    public ObservableInt clearBtnVisibility = new ObservableInt();

    /**
     * Starts false, so loginOnClickCommand shows the privacy toast until this is set true.
     */
    public ObservableBoolean privacyChecked = new ObservableBoolean(false);

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //密码开关观察
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> privacyEvent = new SingleLiveEvent<>();

    }

    public LoginViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    //清除用户名的点击事件, 逻辑从View层转换到ViewModel层
    public BindingCommand clearUserNameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            userName.set("");
        }
    });
    //密码显示开关的点击事件
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //让观察者的数值取反
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
        }
    });

    //用户名输入框焦点改变的回调事件
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            //获得焦点时显示清除按钮
            if (aBoolean) {
                // INVISIBLE rather than GONE keeps the button's space in the layout when it is
                // hidden.
                clearBtnVisibility.set(View.VISIBLE);
            } else {
                //失去焦点隐藏
                clearBtnVisibility.set(View.INVISIBLE);
            }
        }
    });

    //忘记密码
    public BindingCommand forgetPasswordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens ForgetPasswordFragment inside the framework's container activity, passing the
            // fragment's canonical class name.
            startContainerActivity(ForgetPasswordFragment.class.getCanonicalName());
        }
    });

    //登录的点击事件
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (privacyChecked.get()) {
                //登录逻辑
                login();
            } else {
                ToastUtils.showShort("请先阅读用户隐私条款");
            }
        }
    });

    private void login() {
        // An empty account or password returns early, before any loading indicator is shown.
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.showShort("请输入账号！");
            return;
        } else if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码！");
            return;
        }
        showLoading();
        addSubscribe(model.login(userName.get(), password.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(loginRes -> {
                    // A null response, or one without an agent, counts as failure. The success
                    // path below never hides the loading indicator; it finishes the screen
                    // instead.
                    if (loginRes == null || loginRes.getAgent() == null) {
                        hideLoading();
                        ToastUtils.showShort("登录失败");
                        return;
                    }
                    // The token is stored, and the typed password set on the agent, before the
                    // user is saved and MainActivity starts.
                    BaseUrl.token = loginRes.getAgent().getToken();
                    loginRes.getAgent().setPassword(password.get());
                    model.saveUser(loginRes.getAgent());
                    startActivity(MainActivity.class);
                    finish();
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort(throwable.getMessage());
                }));

    }

    public BindingCommand privacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.privacyEvent.call();
        }
    });

    /**
     * Starting at 0 lets the first call pass, because the current time is far past 30000 ms.
     */
    private long lastMillis = 0;

    public void checkUpdate() {
        // A gap of 30000 ms or less returns early. For example, with a check at time t, a call at
        // t+20 s is skipped and one at t+31 s runs.
        if (System.currentTimeMillis() - lastMillis <= 30000) {
            return;
        }
        lastMillis = System.currentTimeMillis();
        KLog.d("检测更新");
        UpdateManager.checkUpdate(new UpdateManager.UpdateCallBack() {
            @Override
            protected void noNewApp(String message) {
                super.noNewApp(message);
            }
        });
    }
}
