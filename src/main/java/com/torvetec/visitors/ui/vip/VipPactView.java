/*
 * Hands its layout to the popup base class through getImplLayoutId and, in onCreate, makes the
 * close button dismiss the popup.
 */
package com.torvetec.visitors.ui.vip;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.torvetec.visitors.R;

/**
 * Full-screen popup showing the VIP service agreement, with a close button.
 */
public class VipPactView extends FullScreenPopupView {

    public VipPactView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A tap only dismisses; nothing is reported back to whoever showed the popup.
        findViewById(R.id.btnClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_vip_pact;
    }
}
