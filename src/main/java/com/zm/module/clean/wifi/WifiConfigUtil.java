/*
 * Builds, looks up and removes saved Wi‑Fi configurations through a WifiManager, and orders Wifi
 * lists for display. Removal and lookup both read the configured networks through PrivacyProxyCall
 * and match on exact SSID string equality. Only when no saved network matches does
 * getOrAddNetworkId build a WifiConfiguration from the capabilities text and an optional password,
 * add it and persist it. sortByLevel shares no state with the rest.
 */
package com.zm.module.clean.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.ys.peaswalk.privacy.PrivacyProxyCall;
import com.zm.module.clean.data.Wifi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WifiConfigUtil {
    /**
     * These are substrings searched for in Wifi.capabilities() to pick the security setup. In both
     * branches of buildConfiguration, WEP is tested first.
     */
    public static final String TAG_WEP = "WEP";
    public static final String TAG_PSK = "PSK";
    public static final String TAG_EAP = "EAP";
    public static final String TAG_WPA = "WPA";

    /**
     * Removes the first saved network whose SSID equals wifi.SSID(), and returns false when none
     * matches. The single & evaluates both sides, so saveConfiguration runs even if removeNetwork
     * returned false. The result is true only when both calls succeed.
     */
    public static boolean removeSavedNetwork(WifiManager manager, Wifi wifi) {
        List<WifiConfiguration> existingConfigs = PrivacyProxyCall.Proxy.getConfiguredNetworks(manager);
        for (WifiConfiguration config : existingConfigs) {
            if (config.SSID.equals(wifi.SSID())) {
                return manager.removeNetwork(config.networkId) & manager.saveConfiguration();
            }
        }
        return false;
    }

    /**
     * If a saved network has the same SSID, its id is returned as is and the password is ignored.
     * Otherwise a new config is added; WifiManager.addNetwork gives -1 on failure, and that value
     * is returned unchanged.
     */
    public static int getOrAddNetworkId(WifiManager manager, Wifi wifi, String password) {
        List<WifiConfiguration> existingConfigs = PrivacyProxyCall.Proxy.getConfiguredNetworks(manager);
        for (WifiConfiguration config : existingConfigs) {
            if (config.SSID.equals(wifi.SSID())) {
                return config.networkId;
            }
        }
        return addNetworkAndSave(manager, buildConfiguration(wifi, password));
    }

    public static List<Wifi> sortByLevel(List<Wifi> list) {
        // Sorts the caller's list in place, strongest first. For levels -40 and -70, compare gives
        // -70 - (-40) = -30, so -40 comes first.
        Collections.sort(list, new Comparator<Wifi>() {
            @Override
            public int compare(Wifi o1, Wifi o2) {
                return o2.level() - o1.level();
            }
        });
        // Skips entries already added, as judged by Wifi.equals, and puts connected entries at
        // index 0. If several are connected, the last one met ends up first.
        List<Wifi> curList = new ArrayList<>();
        for (Wifi wifi : list) {
            if (!curList.contains(wifi)) {
                if (wifi.isConnected())
                    curList.add(0, wifi);
                else
                    curList.add(wifi);
            }
        }
        return curList;
    }

    private static WifiConfiguration buildConfiguration(Wifi wifi, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // A null password builds the config from capabilities alone. The checks run WEP, PSK, EAP,
        // then open, so text containing more than one tag takes the earliest match.
        if (password == null) {
            config.hiddenSSID = false;
            config.status = WifiConfiguration.Status.ENABLED;
            config.SSID = wifi.SSID();

            if (wifi.capabilities().contains(TAG_WEP)) {
                // Must be a WEP encrypted network

                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                config.wepTxKeyIndex = 0;
                config.wepKeys[0] = "";
            } else if (wifi.capabilities().contains(TAG_PSK)) {
                config.preSharedKey = "";
            } else if (wifi.capabilities().contains(TAG_EAP)) {
                // Must be a WPA Enterprise encrypted network
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

                config.preSharedKey = "";
            } else {
                // Must be an open network

                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.preSharedKey = null;
            }
        } else {
            // Redo auth settings
            config.allowedAuthAlgorithms.clear();
            config.allowedGroupCiphers.clear();
            config.allowedKeyManagement.clear();
            config.allowedPairwiseCiphers.clear();
            config.allowedProtocols.clear();

            config.SSID = wifi.SSID();

            if (wifi.capabilities().contains(TAG_WEP)) {
                // must a WEP encrypted network

                config.wepKeys[0] = "\"" + password + "\"";
                config.hiddenSSID = true;
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.wepTxKeyIndex = 0;

            } else if (wifi.capabilities().contains(TAG_WPA)) {
                config.hiddenSSID = true;

                config.preSharedKey = "\"" + password + "\"";
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                // For WPA

                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            } else {// open
                // This branch is reached when the capabilities contain neither WEP nor WPA, and
                // the password is not stored.
                config.wepKeys[0] = "";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.wepTxKeyIndex = 0;
            }
        }
        return config;
    }

    /**
     * Only the id from addNetwork reaches the caller; the result of saveConfiguration is not
     * checked.
     */
    private static int addNetworkAndSave(WifiManager manager, WifiConfiguration config) {
        int netId = manager.addNetwork(config);
        manager.saveConfiguration();
        return netId;
    }

}
