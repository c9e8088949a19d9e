/*
 * Builds the settings screen. It shows the version label, sets the two reminder switches from the
 * stored user's flags and passes each toggle to the view model for saving. Each single-shot event
 * from SettingViewModel becomes a popup: password change, auto-reply editing and the privacy view
 * open as centered popups. Account cancellation goes through a warning popup and a confirm dialog
 * before DelUserFragment opens in a container activity. The changePasswordView field links the
 * popup created by one event to its dismissal by the success event.
 */
package com.torvetec.visitors.ui.mine.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.suke.widget.SwitchButton;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentSettingBinding;
import com.torvetec.visitors.ui.mine.view.AutoReplyView;
import com.torvetec.visitors.ui.mine.view.ChangePasswordView;
import com.torvetec.visitors.ui.mine.view.DelUserWarnView;
import com.torvetec.visitors.ui.mine.view.PrivacyView;
import com.torvetec.visitors.utils.AppUtils;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.XPopupUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel> {

    private ChangePasswordView changePasswordView;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // The "-ys" suffix is swapped for a demo-version label, so a version name "1.2.0-ys" is
        // shown as "1.2.0（演示版）".
        String versionName = AppUtils.getVersionName(getActivity()).replace("-ys", "（演示版）");
        binding.tvVersion.setText("版本号："+ versionName);

        // The flags are stored as strings and only "1" counts as on, so null, "0" or any other
        // value leaves the switch off.
        binding.fySwitch.setChecked("1".equals(viewModel.userEntity.getHouseRemind()));
        binding.bwSwitch.setChecked("1".equals(viewModel.userEntity.getArticleRemind()));

        // Each toggle saves at once through the view model, which writes the flag as "1" or "0"
        // and sends the whole user to the server.
        binding.fySwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                binding.fySwitch.setChecked(isChecked);
                viewModel.saveHouseSwitch(isChecked);
            }
        });
        binding.bwSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                binding.bwSwitch.setChecked(isChecked);
                viewModel.saveArticleSwitch(isChecked);
            }
        });

        // A long press opens a dialog: its confirm sets the static Config.miniprogramType to 2 and
        // its cancel sets it to 0. Returning false leaves the long press unconsumed.
        binding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showDialog("是否切换小程序为体验版？\n【确定-体验版】【取消-正式版】", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Config.miniprogramType=2;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Config.miniprogramType=0;
                    }
                });
                return false;
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //修改密码点击
        viewModel.uc.passwordEvent.observe(this,v->{

            // A new popup is built on every click and kept in the field, so the success observer
            // below dismisses the one currently shown.
            changePasswordView = new ChangePasswordView(getContext());
            changePasswordView.setOnClickOkListener(new ChangePasswordView.OnClickOkListener() {
                @Override
                public void onOkClick(String oldPwd, String newPwd) {
                    viewModel.changePassword(oldPwd,newPwd);
                }
            });
            //显示
            XPopupUtils.showCenterPopup(getContext(),changePasswordView,false);
        });

        viewModel.uc.changePasswordEvent.observe(this,v->{
            // The null check covers a success event that arrives when no popup has been created
            // yet.
            if (changePasswordView!=null){
                changePasswordView.dismiss();
            }
            ToastUtils.showShort("修改成功");

        });

        viewModel.uc.delUserEvent.observe(this,v->{
            // Cancellation needs two confirmations here: the warning popup, then a yes/no dialog.
            // Only the dialog's confirm closes the warning and opens DelUserFragment; nothing here
            // dismisses the warning on cancel.
            DelUserWarnView delUserWarnView = new DelUserWarnView(getContext());
            delUserWarnView.setOnConfirmListener(new DelUserWarnView.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    DialogUtils.showDialog("是否确定注销账号?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delUserWarnView.dismiss();
                            startContainerActivity(DelUserFragment.class.getCanonicalName());
                        }
                    },null);
                }
            });
            XPopupUtils.showCenterPopup(getContext(),delUserWarnView,false);

        });

        viewModel.uc.replayEvent.observe(this,v->{
            // The popup starts with the reply cached in userEntity. Confirming passes the edited
            // text to saveReply, and the value returned by setOnClickOkListener is what gets shown
            // as the popup.
            AutoReplyView autoReplyView = new AutoReplyView(getContext(),viewModel.userEntity.getActiveReply());
            XPopupUtils.showCenterPopup(getContext(),autoReplyView.setOnClickOkListener(new AutoReplyView.OnClickOkListener() {
                @Override
                public void onOkClick(String reply) {
                    viewModel.saveReply(reply);
                }
            }),false);
        });

        viewModel.uc.privacyEvent.observe(this,v->{
            XPopupUtils.showCenterPopup(getContext(),new PrivacyView(getContext(),true),true);
        });
    }


}
