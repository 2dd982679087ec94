/*
 * Callback that reports whether a Wi‑Fi connection is now up or down.
 */
package com.zm.module.clean.wifi;

public interface ConnectChangeListener {
    void onConnectChanged(boolean isConnect);
}
