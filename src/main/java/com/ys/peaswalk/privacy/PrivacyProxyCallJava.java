package com.ys.peaswalk.privacy;

import android.net.wifi.WifiManager;

/**
 * Privacy-sensitive system calls made from Java.
 */
public class PrivacyProxyCallJava {
    /**
     * A plain pass-through to WifiManager.isWifiEnabled.
     */
    public static boolean isWifiEnabled(WifiManager manager) {
        return manager.isWifiEnabled();
    }
}
