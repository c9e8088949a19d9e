/*
 * Hosts the password-reset form bound to ForgetPasswordViewModel and drives the countdown on the
 * code button. When the view model fires sendClickEvent, the send button is disabled and
 * relabelled every second for 60 seconds. When setSuccEvent fires, a dialog confirms success; its
 * click cancels the timer and closes the host activity. The timer is also cancelled in
 * onDestroyView, so its callbacks stop writing to the binding once the view is gone.
 */
package com.torvetec.visitors.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentForgetPasswordBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;

public class ForgetPasswordFragment extends BaseFragment<FragmentForgetPasswordBinding, ForgetPasswordViewModel> {
    private CountDownTimer countDownTimer;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_forget_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.sendClickEvent.observe(this, (Observer<Void>) aVoid -> {
            //开始计时
            startDowntime();
        });

        viewModel.uc.setSuccEvent.observe(this, (Observer<Void>) aVoid -> {
            //密码设置成功
            DialogUtils.showDialog("密码设置成功!", v -> {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                getActivity().finish();
            });
        });

    }


    private void startDowntime() {
        binding.btnSend.setClickable(false);
        binding.btnSend.setText("重新获取:60秒");
        // The timer runs 60000 ms with 1000 ms ticks. The label shows whole seconds by integer
        // division, so 59400 ms shows 59秒; onFinish makes the button clickable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnSend.setText("重新获取:" + millisUntilFinished / 1000+"秒");
            }

            @Override
            public void onFinish() {
                binding.btnSend.setClickable(true);
                binding.btnSend.setText("获取验证码");
            }
        }.start();

    }

    @Override
    public void onDestroyView() {
        // countDownTimer is null until the first countdown starts, hence the check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
