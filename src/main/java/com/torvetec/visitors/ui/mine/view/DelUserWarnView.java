package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torvetec.visitors.R;

/**
 * Popup listing what deleting the account means. Confirming is handed to the listener, which
 * closes the popup itself; cancel just closes it.
 */
public class DelUserWarnView extends CenterPopupView implements View.OnClickListener {

    private OnConfirmListener onConfirmListener;

    public DelUserWarnView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // With a listener set the popup stays open; without one it just closes.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                } else {
                    dismiss();
                }
                break;

            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_del_user_warn;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
