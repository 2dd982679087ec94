/*
 * Runs WifiManagerImpl against Robolectric's WifiManager shadow: the scan broadcast, connecting,
 * forgetting, switching Wi-Fi and teardown. The controller listens for system broadcasts and calls
 * its list, state and connection listeners, and the test records every call. Broadcasts are
 * handled on the main looper, so waitUntil idles it before each check, and destroy should stop
 * further broadcasts from reaching the listeners.
 */
package com.zm.module.clean.wifi

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.ys.peaswalk.AppTest
import com.zm.module.clean.data.State
import com.zm.module.clean.data.Wifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiManagerImplTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The BSSID and frequency are the same for every result; only the SSID, capabilities and level
     * vary.
     */
    private fun scan(ssid: String, capabilities: String, level: Int) =
        ShadowScanResult.newInstance(ssid, "00:00:00:00:00:00", capabilities, level, 2412)

    private fun ssids(list: List<Wifi>) = list.map { it.SSID() }

    @Test
    fun scanResultsBecomeTheListAndNetworksConnectAndForget() {
        // The connection info marks Home as the current network; its SSID is given without quotes.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(wifiManager).setConnectionInfo(info)
        // Cafe appears twice, at -40 and -80, and the list should keep only one of them.
        shadowOf(wifiManager).setScanResults(
            listOf(scan("Home", "[WPA2-PSK]", -70), scan("Cafe", "[WPA2-PSK]", -40),
                scan("Cafe", "[WPA2-PSK]", -80), scan("Open", "[ESS]", -60))
        )
        val controller = WifiManagerImpl.create(app)
        val heard = mutableListOf<List<String>>()
        controller.setWifiListListener { heard += ssids(it) }
        val states = mutableListOf<State>()
        controller.setWifiStateListener { states += it }
        val connections = mutableListOf<Boolean>()
        controller.setConnectChangeListener { connections += it }

        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        waitUntil { heard.isNotEmpty() }
        // Home comes first as the connected network even though Cafe is stronger, and every SSID
        // comes back quoted.
        assertEquals(listOf("\"Home\"", "\"Cafe\"", "\"Open\""), ssids(controller.wifiList))
        assertEquals(ssids(controller.wifiList), heard.single())
        assertTrue(controller.wifiList[0].isConnected)
        val (home, cafe, open) = controller.wifiList

        // Connecting to the network that is already connected returns true without saving anything
        // or reporting a state.
        assertTrue(controller.connectEncryptedWifi(home, "ignored"))
        assertTrue(wifiManager.configuredNetworks.isEmpty())
        assertTrue(states.isEmpty())

        // A new network is saved with the password quoted, then enabled, and one state "开始连接..."
        // is reported for it.
        assertTrue(controller.connectEncryptedWifi(cafe, "secret"))
        val saved = wifiManager.configuredNetworks.single()
        assertEquals("\"Cafe\"", saved.SSID)
        assertEquals("\"secret\"", saved.preSharedKey)
        assertEquals(saved.networkId, shadowOf(wifiManager).lastEnabledNetwork.first)
        assertEquals(listOf("\"Cafe\"" to "开始连接..."), states.map { it.ssid to it.message })

        // Reconnecting a saved network adds no entry, and connecting the open network adds a
        // second one.
        controller.connectSavedWifi(cafe)
        assertEquals(1, wifiManager.configuredNetworks.size)
        controller.connectOpenWifi(open)
        assertEquals(2, wifiManager.configuredNetworks.size)

        // Forgetting removes Cafe, and the count of two shows the list listener was called once
        // more.
        assertTrue(controller.forgetWifi(cafe))
        assertEquals(listOf("\"Open\""), wifiManager.configuredNetworks.map { it.SSID })
        assertEquals(2, heard.size)

        controller.closeWifi()
        assertFalse(controller.isWifiEnabled)
        controller.openWifi()
        assertTrue(controller.isWifiEnabled)
        // The state broadcast should report exactly one connection change, false.
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
        waitUntil { connections == listOf(false) }

        // After destroy, a scan broadcast no longer reaches the list listener; waitUntil { true }
        // idles the looper once so that a delivered broadcast would show up.
        controller.destroy()
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        waitUntil { true }
        assertEquals(2, heard.size)
    }
}
