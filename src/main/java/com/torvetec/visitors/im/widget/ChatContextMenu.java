/*
 * A popup on BasePopupView: the base class inflates the layout named by getImplLayoutId, and
 * onCreate wires the single copy view to the clipboard. The message is fixed at construction, and
 * a tap always closes the popup, whether or not anything was copied.
 */
package com.torvetec.visitors.im.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.im.enity.MessageInfo;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * "复制" bubble shown beside a text message; a tap copies the message text to the clipboard.
 */
public class ChatContextMenu extends BasePopupView {
    private final MessageInfo messageInfo;

    public ChatContextMenu(@NonNull Context context, MessageInfo messageInfo) {
        super(context);
        this.messageInfo = messageInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_chat_context_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.chat_menu_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // With no clipboard service or null content, nothing is copied and no toast shows,
                // but the popup still closes below.
                if (clipboard != null && messageInfo.getContent() != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("chat", messageInfo.getContent()));
                    ToastUtils.showShort("已复制");
                }
                dismiss();
            }
        });
    }
}
