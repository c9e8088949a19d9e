package com.torvetec.visitors.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * A layout shown in a system overlay window (over other apps and the lock screen), so it can be
 * shown from a service. Needs the overlay permission; without it show leaves the window hidden.
 */
public class SystemPopupWindow {

    private final WindowManager windowManager;
    private View contentView;
    private boolean showing;

    private SystemPopupWindow(Context context, int layoutId) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Inflates layoutId with the application context; nothing is shown until show.
     */
    public static SystemPopupWindow newInstance(int layoutId) {
        return new SystemPopupWindow(Utils.getContext(), layoutId);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * @param fullScreen true fills the screen; false wraps the layout in the centre and lets
     *                   touches outside it through
     */
    public void show(boolean fullScreen) {
        if (showing || contentView == null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (fullScreen) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        params.gravity = Gravity.CENTER;
        try {
            windowManager.addView(contentView, params);
            showing = true;
        } catch (RuntimeException e) {
            // No overlay permission (BadTokenException) or a refused window type.
            KLog.d("悬浮窗显示失败:" + e.getMessage());
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Removes the window and drops the layout; this instance cannot be shown again.
     */
    public void clear() {
        if (showing) {
            try {
                windowManager.removeView(contentView);
            } catch (RuntimeException e) {
                KLog.d("悬浮窗移除失败:" + e.getMessage());
            }
            showing = false;
        }
        contentView = null;
    }
}
