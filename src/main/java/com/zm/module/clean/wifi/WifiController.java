/*
 * Declares the Wi‑Fi operations callers use: radio on, off and state; scanning and list access;
 * connecting to saved, open or password networks; forgetting and disconnecting; three listener
 * setters; and teardown.
 */
package com.zm.module.clean.wifi;

import com.zm.module.clean.data.Wifi;

import java.util.List;

public interface WifiController {
    List<Wifi> getWifiList();

    boolean connectSavedWifi(Wifi wifi);

    void setWifiStateListener(WifiStateListener listener);

    void openWifi();

    boolean connectEncryptedWifi(Wifi wifi, String password);

    void startScan();

    void setWifiListListener(WifiListListener listener);

    boolean connectOpenWifi(Wifi wifi);

    void setConnectChangeListener(ConnectChangeListener listener);

    boolean forgetWifi(Wifi wifi);

    void closeWifi();

    boolean disconnect();

    boolean isWifiEnabled();

    void destroy();
}
