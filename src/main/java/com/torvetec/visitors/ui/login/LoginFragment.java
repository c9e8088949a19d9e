/*
 * Shows the login form bound to LoginViewModel and handles the behaviour that belongs to the view.
 * The phone field is restricted through InputUtils, the password field's visibility follows
 * pSwitchEvent, and a privacy popup is shown. initData starts an update check, opens the privacy
 * popup at once and stores the current date under the Hawk key "checkNotify". The popup opens
 * again whenever the view model fires privacyEvent.
 */
package com.torvetec.visitors.ui.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentLoginBinding;
import com.torvetec.visitors.ui.mine.view.PrivacyView;
import com.torvetec.visitors.utils.DateUtils;
import com.torvetec.visitors.utils.InputUtils;
import com.torvetec.visitors.utils.XPopupUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        InputUtils.setInputNumberLetter(binding.etPhone);
        //检测更新
        viewModel.checkUpdate();
        showPrivacyView();
        // The date is overwritten every time initData runs.
        Hawk.put("checkNotify", DateUtils.getDate());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.pSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                //显示密码
                if (viewModel.uc.pSwitchEvent.getValue()) {
                    //显示
                    binding.passwordSwitch.setImageResource(R.drawable.icon_show);
                    //密码可见
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不显示
                    binding.passwordSwitch.setImageResource(R.drawable.icon_hide);
                    //密码不可见
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        viewModel.uc.privacyEvent.observe(this, (Observer<Void>) aVoid -> showPrivacyView());
    }

    private void showPrivacyView() {
        PrivacyView privacyView = new PrivacyView(getContext());
        // Whatever the user chooses in the popup is copied into the checkbox.
        privacyView.setOnPrivacyListener(isPrivacy -> binding.checkbox.setChecked(isPrivacy));
        XPopupUtils.showCenterPopup(getContext(), privacyView, false);
    }
}
