package com.torvetec.visitors.ui.mine.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.torvetec.visitors.R;

/**
 * Full-screen popup explaining what each permission the app asks for is used for, with a close
 * button.
 */
public class PermissionView extends FullScreenPopupView {

    public PermissionView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btnClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_permission;
    }
}
