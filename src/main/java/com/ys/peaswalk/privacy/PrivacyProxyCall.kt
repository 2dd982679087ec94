package com.ys.peaswalk.privacy

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * The app's one place for the privacy-sensitive system calls it makes.
 */
object PrivacyProxyCall {
    object Proxy {
        @JvmStatic
        fun getConfiguredNetworks(manager: WifiManager): List<WifiConfiguration> =
            manager.configuredNetworks

        @JvmStatic
        fun getSSID(info: WifiInfo): String = info.ssid
    }
}
