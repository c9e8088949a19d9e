package com.torvetec.visitors.im.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.im.enity.MessageInfo;

/**
 * "重发" bubble shown beside a message that failed to send; a tap closes it and runs the
 * listener.
 */
public class ChatReSendMenu extends BasePopupView {
    private View.OnClickListener onResendClickListener;

    /**
     * The message is the caller's business: the resend listener already holds it.
     */
    public ChatReSendMenu(@NonNull Context context, MessageInfo messageInfo) {
        super(context);
    }

    public ChatReSendMenu setOnResendClickListener(View.OnClickListener listener) {
        onResendClickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_chat_resend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.chat_menu_resend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onResendClickListener != null) {
                    onResendClickListener.onClick(v);
                }
            }
        });
    }
}
