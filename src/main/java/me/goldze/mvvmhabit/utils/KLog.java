/*
 * Debug logger whose output can be switched off for the whole process with init(false).
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * Debug log, written only after {@code init(true)}.
 */
public class KLog {
    private static final String TAG = "KLog";
    /**
     * Starts true, so d writes until init(false) is called.
     */
    private static boolean isShowLog = true;

    public static void init(boolean isShowLog) {
        KLog.isShowLog = isShowLog;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (isShowLog) {
            // String.valueOf turns a null message into "null" instead of throwing.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
