/*
 * Holds the reset-password form and runs its two requests: sending a verification code and
 * resetting the password. onSendCommand checks the phone number, fires sendClickEvent so the
 * fragment starts its countdown, then requests the code. okClickCommand checks phone, password and
 * code in that order and calls setPassword only when all three pass. A successful reset fires
 * setSuccEvent, and both requests hide their loading indicator on success and on error alike.
 */
package com.torvetec.visitors.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.utils.MathUitls;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ForgetPasswordViewModel extends BaseViewModel<MainRepository> {
    //用户名的绑定
    public ObservableField<String> userName = new ObservableField<>("");
    /**
     * The fields start as empty strings, so get() returns "" rather than null before the user
     * types anything.
     */
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");


    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Void> sendClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> setSuccEvent = new SingleLiveEvent<>();
    }

    //给我们的按钮添加点击事件
    public BindingCommand onSendCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (MathUitls.isMobileNO(userName.get())) {
                // The countdown event fires before the request is made, so the countdown still
                // runs if sending the code fails.
                uc.sendClickEvent.call();
                //获取验证码
                sendVerifyCode(userName.get());
            } else {
                ToastUtils.showShort("请输入正确手机号！");
            }
        }
    });
    public BindingCommand okClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the first failing check shows a toast; later fields are not checked until the
            // earlier ones pass.
            if (!MathUitls.isMobileNO(userName.get())) {
                ToastUtils.showShort("请输入正确手机号！");
            } else if (TextUtils.isEmpty(password.get())) {
                ToastUtils.showShort("请输入密码！");
            } else if (TextUtils.isEmpty(code.get())) {
                ToastUtils.showShort("请输入验证码！");
            } else {
                setPassword(userName.get(), password.get(), code.get());
            }
        }
    });

    public ForgetPasswordViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String userName) {
        showLoading();
        // The phone number and the fixed string "10" are passed to the repository's
        // sendVerifyCode.
        addSubscribe(model.sendVerifyCode(userName, "10")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    // The success result is ignored and no event is fired; only the loading
                    // indicator is hidden.
                    hideLoading();
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort(throwable.getMessage());
                }));

    }

    /**
     * 重设密码
     */
    private void setPassword(String mobile, String password, String code) {
        showLoading();
        addSubscribe(model.resetPassword(mobile, password, code)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    hideLoading();
                    // This is the only place setSuccEvent fires, and the fragment reacts by
                    // showing its dialog.
                    uc.setSuccEvent.call();
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

}
