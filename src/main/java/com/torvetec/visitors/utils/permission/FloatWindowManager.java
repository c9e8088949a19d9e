package com.torvetec.visitors.utils.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks the overlay ("悬浮窗") permission that the call-back screen needs to appear over other
 * apps.
 */
public class FloatWindowManager {

    private static volatile FloatWindowManager instance;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when the app may draw overlays; below Android 6.0 the permission is granted at install.
     */
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
