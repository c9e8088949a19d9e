/*
 * Bottom sheet offering share to chat, share to Moments, an optional poster option, and cancel.
 * The caller supplies an OnShareListener before the popup is shown. Each button except cancel
 * calls its listener method, and every button then closes the sheet.
 */
package com.torvetec.visitors.utils.share;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.torvetec.visitors.R;

public class ShareView extends BottomPopupView implements View.OnClickListener {

    private OnShareListener onShareListener;
    /**
     * Defaults to false with the single-argument constructor, leaving the poster option hidden.
     */
    private boolean showPoster;

    public ShareView(@NonNull Context context) {
        super(context);
    }

    public ShareView(@NonNull Context context, boolean showPoster) {
        super(context);
        this.showPoster = showPoster;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_share_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The poster button is made visible only when showPoster is set; otherwise it keeps its
        // layout visibility. Its click listener is attached either way.
        if (showPoster) {
            findViewById(R.id.imgPoster).setVisibility(VISIBLE);
        }
        findViewById(R.id.imgWeiChat).setOnClickListener(this);
        findViewById(R.id.imgWechatMoments).setOnClickListener(this);
        findViewById(R.id.imgPoster).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each option checks for a listener before calling it, so a sheet without one still closes
        // cleanly on any tap.
        switch (view.getId()) {
            case R.id.imgWeiChat:
                if (onShareListener != null) {
                    onShareListener.onShareWebChat();
                }
                dismiss();
                break;
            case R.id.imgWechatMoments:
                if (onShareListener != null) {
                    onShareListener.onShareWechatMoments();
                }
                dismiss();
                break;
            case R.id.imgPoster:
                if (onShareListener != null) {
                    onShareListener.onSharePoster();
                }
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public interface OnShareListener {
        void onShareWebChat();

        void onShareWechatMoments();

        void onSharePoster();
    }
}
