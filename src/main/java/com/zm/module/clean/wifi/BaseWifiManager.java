/*
 * Holds the Wi-Fi state shared by its subclasses: the system WifiManager, the latest scan list and
 * three optional listeners. The constructor registers a receiver for scan-result, network-state
 * and Wi-Fi-state broadcasts. Scan results rebuild the list and push it to the list listener,
 * while the other two broadcasts report a connected flag. Subclasses report connection steps
 * through notifyConnecting, and destroy unregisters the receiver from the context that registered
 * it.
 */
package com.zm.module.clean.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ys.peaswalk.privacy.PrivacyProxyCall;
import com.zm.module.clean.data.State;
import com.zm.module.clean.data.Wifi;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the scanned list and the listeners, fed by a receiver of the system's Wi-Fi broadcasts.
 */
public abstract class BaseWifiManager implements WifiController {
    protected final WifiManager wifiManager;
    /**
     * The list listener receives this same instance, so it changes in place on every refresh.
     */
    protected final List<Wifi> wifiList = new ArrayList<>();

    private final Context context;
    private WifiStateListener wifiStateListener;
    private WifiListListener wifiListListener;
    private ConnectChangeListener connectChangeListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                refreshWifiList();
            } else if (connectChangeListener != null) {
                // Wi-Fi state broadcasts carry no network info: they count as not connected.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // With no listener set the change is dropped; a listener set later only hears the
                // next one.
                connectChangeListener.onConnectChanged(info != null && info.isConnected());
            }
        }
    };

    protected BaseWifiManager(Context context) {
        this.context = context;
        // The service comes from the application context, while the receiver is registered on the
        // given context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Broadcasts can arrive from here on, before any listener is set.
        context.registerReceiver(receiver, filter);
    }

    private void refreshWifiList() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // connectionInfo may be null; then no entry is marked connected.
        String connectedSSID = info == null ? null : PrivacyProxyCall.Proxy.getSSID(info);
        List<Wifi> scanned = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            scanned.add(Wifi.create(result, connectedSSID));
        }
        // The old entries are replaced only after the new list is built, and the new list goes
        // through WifiConfigUtil.sortByLevel first.
        wifiList.clear();
        wifiList.addAll(WifiConfigUtil.sortByLevel(scanned));
        notifyListChanged();
    }

    /**
     * For subclasses to report each connection step; without a listener nothing happens.
     */
    protected void notifyConnecting(String ssid, String message) {
        if (wifiStateListener != null) {
            wifiStateListener.onStateChanged(new State(ssid, message));
        }
    }

    protected void notifyListChanged() {
        if (wifiListListener != null) {
            wifiListListener.onWifiChanged(wifiList);
        }
    }

    @Override
    public void setWifiStateListener(WifiStateListener listener) {
        wifiStateListener = listener;
    }

    @Override
    public void setWifiListListener(WifiListListener listener) {
        wifiListListener = listener;
    }

    @Override
    public void setConnectChangeListener(ConnectChangeListener listener) {
        connectChangeListener = listener;
    }

    @Override
    public void destroy() {
        // Call once: unregistering a receiver that is no longer registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
