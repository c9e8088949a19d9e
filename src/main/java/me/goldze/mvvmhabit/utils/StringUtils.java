package me.goldze.mvvmhabit.utils;

public final class StringUtils {
    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}
