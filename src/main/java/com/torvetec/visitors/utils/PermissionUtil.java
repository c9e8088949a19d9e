package com.torvetec.visitors.utils;

import android.Manifest;

/**
 * Permission groups requested together.
 */
public final class PermissionUtil {

    /**
     * Needed by the Baidu location client for a GPS/network fix.
     */
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private PermissionUtil() {
    }
}
