/*
 * Callback that receives the current list of Wifi entries after a change.
 */
package com.zm.module.clean.wifi;

import com.zm.module.clean.data.Wifi;

import java.util.List;

public interface WifiListListener {
    void onWifiChanged(List<Wifi> data);
}
