package com.zm.module.clean.data;

import android.net.wifi.ScanResult;

/**
 * One network of a Wi-Fi scan. The SSID is quoted, as WifiConfiguration and WifiInfo write it;
 * two entries with the same SSID are equal.
 */
public class Wifi {
    private final String ssid;
    private final int level;
    private final String capabilities;
    private final boolean connected;

    public Wifi(String ssid, int level, String capabilities, boolean connected) {
        this.ssid = ssid;
        this.level = level;
        this.capabilities = capabilities;
        this.connected = connected;
    }

    /**
     * @param connectedSSID the quoted SSID of the current connection, or null
     */
    public static Wifi create(ScanResult result, String connectedSSID) {
        // Quoted to match WifiInfo's SSID; for example, Home becomes "Home" in quotes.
        String ssid = "\"" + result.SSID + "\"";
        // A null connectedSSID leaves every entry not connected.
        return new Wifi(ssid, result.level, result.capabilities, ssid.equals(connectedSSID));
    }

    public String SSID() {
        return ssid;
    }

    public int level() {
        return level;
    }

    public String capabilities() {
        return capabilities;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean equals(Object o) {
        // Only the SSID counts; level, capabilities and connected are ignored, so two access
        // points of one network are equal.
        return o instanceof Wifi && ssid.equals(((Wifi) o).ssid);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares the SSID only.
        return ssid.hashCode();
    }
}
