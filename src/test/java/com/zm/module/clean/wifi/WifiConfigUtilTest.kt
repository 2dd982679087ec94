/*
 * Checks WifiConfigUtil against Robolectric's WifiManager. sortByLevel orders a scan list.
 * getOrAddNetworkId builds a configuration from a network's capabilities and optional password and
 * returns its id. removeSavedNetwork fails for unknown networks. The configure helper saves each
 * network under a new SSID, so the saved list only grows within a test.
 */
package com.zm.module.clean.wifi

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiConfiguration.KeyMgmt
import android.net.wifi.WifiManager
import com.ys.peaswalk.AppTest
import com.zm.module.clean.data.Wifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WifiConfigUtilTest : AppTest() {
    private val wifiManager = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Test
    fun sortByLevelPutsConnectedFirstThenStrongestAndDropsRepeatedSsids() {
        // Four entries, two of them named weak; the connected one comes first even though its
        // signal is weaker.
        val list = mutableListOf(
            Wifi("\"weak\"", -90, "", false),
            Wifi("\"strong\"", -30, "", false),
            Wifi("\"mine\"", -80, "", true),
            Wifi("\"weak\"", -50, "", false)
        )
        val sorted = WifiConfigUtil.sortByLevel(list)
        // The connected network comes first, then the rest by level, -30 before -50. The -90 copy
        // of weak is dropped and the -50 copy is kept.
        assertEquals(listOf("\"mine\"", "\"strong\"", "\"weak\""), sorted.map { it.SSID() })
        assertEquals(-50, sorted[2].level())
    }

    private fun configure(capabilities: String, password: String?): WifiConfiguration {
        // Naming by the count of saved networks gives net0, net1 and so on, so each call adds a
        // network instead of reusing one.
        val ssid = "\"net${wifiManager.configuredNetworks.size}\""
        val id = WifiConfigUtil.getOrAddNetworkId(wifiManager, Wifi(ssid, -50, capabilities, false), password)
        // single fails unless exactly one saved network has the returned id, and the SSID is
        // checked to be stored with its quotes.
        return wifiManager.configuredNetworks.single { it.networkId == id }.also { assertEquals(ssid, it.SSID) }
    }

    @Test
    fun configurationFollowsTheCapabilitiesAndThePassword() {
        // Without a password, WEP gets NONE key management and the WEP104 group cipher. WPA2-PSK
        // gets an empty preSharedKey, EAP gets WPA_EAP, and an open network gets NONE with no key.
        val wep = configure("[WEP]", null)
        assertTrue(wep.allowedKeyManagement[KeyMgmt.NONE])
        assertTrue(wep.allowedGroupCiphers[WifiConfiguration.GroupCipher.WEP104])
        assertEquals("", configure("[WPA2-PSK-CCMP]", null).preSharedKey)
        assertTrue(configure("[WPA2-EAP-CCMP]", null).allowedKeyManagement[KeyMgmt.WPA_EAP])
        val open = configure("[ESS]", null)
        assertTrue(open.allowedKeyManagement[KeyMgmt.NONE])
        assertNull(open.preSharedKey)

        // With a password, WEP stores it quoted in wepKeys[0] with SHARED auth, PSK stores it
        // quoted as preSharedKey with WPA_PSK, and an open network ignores it.
        val wepKey = configure("[WEP]", "pw")
        assertEquals("\"pw\"", wepKey.wepKeys[0])
        assertTrue(wepKey.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.SHARED])
        val wpa = configure("[WPA2-PSK-CCMP]", "pw")
        assertEquals("\"pw\"", wpa.preSharedKey)
        assertTrue(wpa.allowedKeyManagement[KeyMgmt.WPA_PSK])
        val openWithKey = configure("[ESS]", "pw")
        assertTrue(openWithKey.allowedKeyManagement[KeyMgmt.NONE])
        assertFalse(openWithKey.allowedKeyManagement[KeyMgmt.WPA_PSK])
    }

    @Test
    fun savedNetworkIsReusedAndForgettingAnUnknownOneFails() {
        val first = configure("[ESS]", null)
        // The same SSID with a different level, capabilities and password still returns the first
        // id, and nothing new is saved.
        val again = WifiConfigUtil.getOrAddNetworkId(wifiManager, Wifi(first.SSID, -10, "[WEP]", false), "pw")
        assertEquals(first.networkId, again)
        // Removing an SSID that was never saved returns false and leaves the one saved network in
        // place.
        assertFalse(WifiConfigUtil.removeSavedNetwork(wifiManager, Wifi("\"unknown\"", -50, "", false)))
        assertEquals(1, wifiManager.configuredNetworks.size)
    }
}
