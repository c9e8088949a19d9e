/*
 * Builder-configured crash handling that, once applied, replaces the default uncaught exception
 * handler with one that restarts the app at a given activity. The time of the last restart is
 * stored in shared preferences so it survives the killed process. A crash within
 * minTimeBetweenCrashesMs of that time, a null restart activity or a disabled config goes to the
 * handler that was installed before.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Crash capture: with {@code enabled}, an uncaught exception restarts the app at
 * {@code restartActivity} (at most once within {@code minTimeBetweenCrashesMs}; a second crash
 * sooner goes to the previous handler) and ends the crashed process.
 */
public class CaocConfig {
    private static final String TAG = "CaocConfig";
    /**
     * Set by apply and read by the handler at crash time, so a later apply changes how crashes are
     * handled.
     */
    private static CaocConfig config;
    /**
     * Holds -1 until a crash has been read from preferences.
     */
    private static long lastCrashAt = -1;

    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * If left null, crashes go to the previous handler instead of restarting.
     */
    private Class<? extends Activity> restartActivityClass;

    /**
     * backgroundMode, showErrorDetails, showRestartButton, trackActivities and errorDrawable are
     * options of an error screen; there is none here, so they change nothing.
     */
    public static class Builder {
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            builder.config = new CaocConfig();
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /**
         * Installs the handler only when enabled; a disabled config is still stored.
         */
        public void apply() {
            CaocConfig.config = config;
            if (config.enabled) {
                install();
            }
        }
    }

    private static void install() {
        // Kept so that crashes which do not restart can still reach the handler that was installed
        // before.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Context context = Utils.getContext();
            SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            lastCrashAt = prefs.getLong("lastCrashAt", -1);
            long now = SystemClock.elapsedRealtime();
            // elapsedRealtime restarts at boot, so a stored time greater than now does not count
            // as recent. For example, with a stored time of 8000, now 10000 and the default 3000,
            // the gap of 2000 is too soon.
            boolean tooSoon = lastCrashAt >= 0 && now >= lastCrashAt
                    && now - lastCrashAt < config.minTimeBetweenCrashesMs;
            if (!config.enabled || config.restartActivityClass == null || tooSoon) {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                return;
            }
            lastCrashAt = now;
            // commit writes synchronously, which is needed because the process is killed a few
            // lines later.
            prefs.edit().putLong("lastCrashAt", now).commit();
            Log.e(TAG, "app crashed, restarting", throwable);
            Intent intent = new Intent(context, config.restartActivityClass);
            // Starts the restart activity in a fresh task and clears the old task's activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            // Ends the crashed process after the restart intent is sent.
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }
}
