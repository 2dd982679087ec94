/*
 * Answers whether the app holds fine location at this moment.
 */
package com.zm.module.clean.wifi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class WifiPermissionUtil {
    /**
     * Scan results are only delivered with the location permission.
     */
    public static boolean isLocationGranted(Context context) {
        // Coarse location alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
