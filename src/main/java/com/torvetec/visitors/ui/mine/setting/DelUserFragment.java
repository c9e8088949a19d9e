/*
 * Runs the account-cancellation screen and guards it with a local password check. The view model's
 * delete command fires delEvent, and the observer here compares the bound password field with the
 * password cached on the stored user. It then asks for confirmation through two dialogs in a row
 * before calling the view model's quitLogin, which ends the session and returns to login.
 */
package com.torvetec.visitors.ui.mine.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentDelUserBinding;
import com.torvetec.visitors.ui.mine.view.ChangePasswordView;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 访客注销
 */
public class DelUserFragment extends BaseFragment<FragmentDelUserBinding, DelUserViewModel> {

    private ChangePasswordView changePasswordView;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_del_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Both checks run before any dialog. StringUtils.isEmpty treats null as empty, so a null
        // or empty field stops at the first toast, and the equals call below never runs on null.
        viewModel.uc.delEvent.observe(this,v->{
            if (StringUtils.isEmpty(viewModel.passwordField.get())){
                ToastUtils.showShort("请输入密码");
                return;
            }
            // The comparison uses the password cached in userEntity, which the view model read
            // from the repository when it was built; no request is sent.
            if (!viewModel.passwordField.get().equals(viewModel.userEntity.getPassword())){
                ToastUtils.showShort("密码错误");
                return;
            }

            DialogUtils.showDialog("是否确定注销？注销后将无法登录，并且所有数据将被删除.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitData();
                }
            },null);
        });
    }

    /**
     * Runs only after the first dialog's confirm button; this second dialog's button is the one
     * that actually ends the session through quitLogin.
     */
    private void submitData() {
        DialogUtils.showDialog("注销账号申请已提交，48小时内会有客服人员联系您，核实身份后将注销该账号。", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.quitLogin();
            }
        });

    }



}
