/*
 * The popup base inflates view_copyright through getImplLayoutId. onCreate then wires the close
 * button to dismiss.
 */
package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.torvetec.visitors.R;

/**
 * Full-screen popup showing the copyright statement, with a close button.
 */
public class CopyrightView extends FullScreenPopupView {

    public CopyrightView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The lookup runs after super.onCreate, so the layout is already in place.
        findViewById(R.id.btnClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_copyright;
    }
}
