package com.torvetec.visitors.im.util;

import android.content.Context;

/**
 * Small helpers for the chat screens.
 */
public class Utils {

    /**
     * dp to pixels, rounded; negative values stay negative (used for popup offsets).
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
