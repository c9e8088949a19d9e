/*
 * Keeps the application context given to init for the helpers; getContext throws until init has
 * run.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

/**
 * Holds the application context for the library's helpers.
 */
public final class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("call Utils.init first");
        }
        return context;
    }
}
