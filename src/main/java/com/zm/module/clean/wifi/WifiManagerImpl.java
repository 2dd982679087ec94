/*
 * Implements WifiController on top of the WifiManager, wifi list and notify helpers inherited from
 * BaseWifiManager, and is built only through create. Each connect call gets a network id from
 * WifiConfigUtil, then calls enableNetwork with true so that network is tried and the others are
 * disabled. It then reports a connecting message.
 */
package com.zm.module.clean.wifi;

import android.content.Context;
import android.util.Log;

import com.ys.peaswalk.privacy.PrivacyProxyCall;
import com.ys.peaswalk.privacy.PrivacyProxyCallJava;
import com.zm.module.clean.data.Wifi;

import java.util.List;

public class WifiManagerImpl extends BaseWifiManager {

    private WifiManagerImpl(Context context) {
        super(context);
    }

    public static WifiController create(Context context) {
        return new WifiManagerImpl(context);
    }

    @Override
    public List<Wifi> getWifiList() {
        return wifiList;
    }

    @Override
    public boolean connectSavedWifi(Wifi wifi) {
        int netId = WifiConfigUtil.getOrAddNetworkId(wifiManager, wifi, null);
        boolean isSuccess = wifiManager.enableNetwork(netId, true);
        notifyConnecting(wifi.SSID(), "开始连接...");
        return isSuccess;
    }

    @Override
    public void openWifi() {
        // The radio is toggled only when it is off, and the enable result is only logged.
        if (!PrivacyProxyCallJava.isWifiEnabled(wifiManager)) {
            boolean enable = wifiManager.setWifiEnabled(true);
            Log.i("openWifi", "打开 Wifi enable = " + enable);
        }
    }

    @Override
    public boolean connectEncryptedWifi(Wifi wifi, String password) {
        Log.d("WifiTag", "WifiManager connectEncryptWifi 在获取 getSSID");
        // Returns true at once, without notifying, when the current connection already has this
        // SSID. Otherwise a saved config with that SSID is reused before the password is applied.
        if (wifiManager.getConnectionInfo() != null) {
            if (wifi.SSID().equals(PrivacyProxyCall.Proxy.getSSID(wifiManager.getConnectionInfo()))) {
                return true;
            }
        }
        int netId = WifiConfigUtil.getOrAddNetworkId(wifiManager, wifi, password);
        boolean isSuccess = wifiManager.enableNetwork(netId, true);
        notifyConnecting(wifi.SSID(), "开始连接...");
        return isSuccess;
    }

    @Override
    public void startScan() {
        wifiManager.startScan();
    }

    @Override
    public boolean connectOpenWifi(Wifi wifi) {
        // A null password selects WifiConfigUtil's no-password configuration. notifyConnecting
        // then runs here and also inside connectEncryptedWifi, unless that call returned early.
        boolean isSuccess = connectEncryptedWifi(wifi, null);
        notifyConnecting(wifi.SSID(), "开始连接...");
        return isSuccess;
    }

    @Override
    public boolean forgetWifi(Wifi wifi) {
        boolean isSuccess = WifiConfigUtil.removeSavedNetwork(wifiManager, wifi);
        // notifyListChanged runs whether or not the removal succeeded.
        notifyListChanged();
        return isSuccess;
    }

    @Override
    public void closeWifi() {
        if (PrivacyProxyCallJava.isWifiEnabled(wifiManager)) {
            wifiManager.setWifiEnabled(false);
        }
    }

    @Override
    public boolean disconnect() {
        return wifiManager.disconnect();
    }

    @Override
    public boolean isWifiEnabled() {
        return PrivacyProxyCallJava.isWifiEnabled(wifiManager);
    }
}
