/*
 * Centered dialog with a text field. Pressing OK sends whatever is in the field, including empty
 * text, to OnClickOkListener and then closes the dialog.
 */
package com.torvetec.visitors.ui.mine.editcard.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torvetec.visitors.R;

public class StyleDescView extends CenterPopupView implements View.OnClickListener {
    private OnClickOkListener onClickOkListener;
    private EditText tvContent;

    public StyleDescView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = (EditText) findViewById(R.id.tvContent);
        findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the OK button is wired to this handler. The listener is optional, and the dialog
        // closes whether or not one is set.
        if (view.getId() == R.id.btnOk) {
            String content = tvContent.getText().toString();
            if (onClickOkListener != null)
                onClickOkListener.onOkClick(content);
            dismiss();
        }
    }

    public interface OnClickOkListener {
        void onOkClick(String content);
    }

    /**
     * Returns this so the call can be chained where the dialog is built.
     */
    public StyleDescView setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_style_desc;
    }
}
