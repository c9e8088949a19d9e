/*
 * Center popup for editing an auto-reply message. onCreate preloads the message given to the
 * constructor and puts the cursor at its end. Tapping OK passes the edited text to the listener
 * set with setOnClickOkListener, then hides the keyboard and dismisses. btnClose dismisses without
 * reporting anything.
 */
package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.utils.InputUtils;

public class AutoReplyView extends CenterPopupView implements View.OnClickListener {

    private EditText tvContent;
    /**
     * The starting text, kept so OK can tell whether the user changed it.
     */
    private String message;
    private AutoReplyView.OnClickOkListener onClickOkListener;

    public AutoReplyView(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvContent = findViewById(R.id.tvContent);
        tvContent.setText(message);
        // Puts the cursor after the last character, for example at index 5 for "Hello".
        tvContent.setSelection(tvContent.getText().toString().length());

        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                String msg = tvContent.getText().toString();
                // The listener fires only when the text differs from the starting message;
                // unchanged text, or no listener, just closes the popup.
                if (onClickOkListener != null && !msg.equals(message)) {
                    onClickOkListener.onOkClick(msg);
                }

                InputUtils.hideKeyboard(tvContent);
                dismiss();
                break;

            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public AutoReplyView setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_auto_replay;
    }

    public interface OnClickOkListener {
        void onOkClick(String msg);
    }
}
