package com.torvetec.visitors.utils.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system page where the user grants the overlay permission.
 */
public final class FloatWindowParamManager {

    private FloatWindowParamManager() {
    }

    /**
     * Starts the overlay permission page for this app for a result with requestCode; where that
     * page is missing, the app's details page is opened instead.
     */
    public static void tryJumpToPermissionPage(Activity activity, int requestCode) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri), requestCode);
                return;
            } catch (ActivityNotFoundException ignored) {
                // Falls through to the details page.
            }
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri), requestCode);
        } catch (ActivityNotFoundException ignored) {
            // No settings screen available.
        }
    }
}
