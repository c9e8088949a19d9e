/*
 * Center popup that collects the old password and the new one twice. On OK it checks in order that
 * old and new are non-empty, that the new password matches its confirmation, and that the new one
 * differs from the old. Each failed check shows a short toast and leaves the popup open. On
 * success it hides the keyboard and hands both strings to the listener, which then owns closing
 * the popup; only when no listener is set does the popup dismiss itself.
 */
package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.utils.InputUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class ChangePasswordView extends CenterPopupView implements View.OnClickListener {

    private EditText etOld,etNew,etNew2;
    private ChangePasswordView.OnClickOkListener onClickOkListener;

    public ChangePasswordView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        etOld = findViewById(R.id.etOld);
        etNew = findViewById(R.id.etNew);
        etNew2 = findViewById(R.id.etNew2);

        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                String oldPassword = etOld.getText().toString();
                String password = etNew.getText().toString();
                String password2 = etNew2.getText().toString();

                // The confirmation field is not checked for emptiness here; an empty confirmation
                // with a non-empty new password is stopped by the next equality check instead.
                if(StringUtils.isEmpty(oldPassword) || StringUtils.isEmpty(password)){
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                // For example, "abc" and "abd" stop here with the "passwords differ" toast.
                if(!password.equals(password2)){
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }

                if(oldPassword.equals(password)){
                    ToastUtils.showShort("新密码不能和旧密码一致");
                    return;
                }

                InputUtils.hideKeyboard(etOld);

                // When a listener is set the popup stays open, so the listener must call dismiss
                // itself once it has handled the change.
                if (onClickOkListener != null) {
                    onClickOkListener.onOkClick(oldPassword,password);
                } else {
                    dismiss();
                }
                break;

            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    public ChangePasswordView setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_password;
    }

    public interface OnClickOkListener {
        /**
         * Receives the old password, then the new one; both are non-empty and differ from each
         * other.
         */
        void onOkClick(String oldPassword,String password);
    }
}
