/*
 * Shows a full-screen popup with the company brief read from the shared Config.cardDetailEntity,
 * indented by four spaces, and dismisses itself when btnClose is tapped.
 */
package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.utils.Config;

import org.apache.commons.lang.StringUtils;

public class AboutusView extends FullScreenPopupView {

    public AboutusView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String text = "";
        // Any exception along the getter chain, such as a null card entity or company, is printed
        // and leaves text empty, so the popup still opens.
        try {
            text = Config.cardDetailEntity.getCompany().getBrief();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty brief clears tvContent; otherwise the text gets a four-space indent, so
        // "Hi" is shown as "    Hi".
        if (StringUtils.isNotEmpty(text)) {
            ((TextView) findViewById(R.id.tvContent)).setText("    " + text);
        } else {
            ((TextView) findViewById(R.id.tvContent)).setText("");
        }

        findViewById(R.id.btnClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_about_us;
    }
}
