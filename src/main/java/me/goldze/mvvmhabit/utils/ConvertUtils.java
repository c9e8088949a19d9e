/*
 * Converts dp to pixels using the display density of the Utils context.
 */
package me.goldze.mvvmhabit.utils;

public final class ConvertUtils {
    public static int dp2px(float dpValue) {
        final float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
