package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shows a short toast; must be called on the main thread. */
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getContext(), String.valueOf(text), Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast from any thread. */
    public static void showShortSafe(final CharSequence text) {
        MAIN.post(() -> showShort(text));
    }
}
