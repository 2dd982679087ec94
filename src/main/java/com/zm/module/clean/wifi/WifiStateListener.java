/*
 * Callback that receives the new Wi‑Fi State whenever it changes.
 */
package com.zm.module.clean.wifi;

import com.zm.module.clean.data.State;

public interface WifiStateListener {
    void onStateChanged(State state);
}
