/*
 * Robolectric tests for the home fragment as MainActivity shows it: its speed test against the
 * requests the stub hosts record, its Wi-Fi notification, the tool and article pages it opens, its
 * private byte formatter and its Wi-Fi state watch. Each test builds a fresh MainActivity through
 * startHome and reads the fragment's views as plain text. Private members are reached by
 * reflection, so renaming bytesToSize or wifiState breaks these tests even though they still
 * compile.
 */
package com.zm.sport_zy.fragment

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.ys.peaswalk.AppTest
import com.ys.peaswalk.MainActivity
import com.ys.peaswalk.NetTestActivity
import com.ys.peaswalk.R
import com.ys.peaswalk.SafeTestActivity
import com.ys.peaswalk.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class HlwfHomeFragmentTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Tests configure this manager through its shadow before calling startHome.
     */
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun startHome(): HlwfHomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test unless MainActivity holds exactly one fragment.
        return main.supportFragmentManager.fragments.single() as HlwfHomeFragment
    }

    private fun HlwfHomeFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun speedTestShowsTheMeasuredDownloadAndUploads() {
        val home = startHome()
        // These views hold non-empty text before any measurement arrives.
        assertTrue(home.text(R.id.tv_download_speed).isNotEmpty())
        assertTrue(home.text(R.id.tv_upload_unit).isNotEmpty())

        waitUntil {
            // 1.5 Mb matches StubServer.DOWNLOAD_BYTES, 3 × 512 × 1024 = 1572864 bytes, which
            // bytesToSize maps to unit Mb and number 1.5.
            home.text(R.id.tv_download_speed) == "1.5" && home.text(R.id.tv_download_unit) == "Mb" &&
                hosts.received("/api/network/upload_file").isNotEmpty()
        }
        // The download must be fetched exactly once per speed test.
        assertEquals(1, hosts.received("/download/speedtest.bin").size)
        // The upload body must be 5 × 1024 × 1024 = 5242880 bytes long.
        assertEquals(5L * 1024 * 1024, hosts.received("/api/network/upload_file").single().length)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun speedTestShowsADecimalCommaWhereTheLocaleUsesOne() {
        val home = startHome()
        // Under the German locale the same 1.5 must be shown with a comma.
        waitUntil { home.text(R.id.tv_download_speed) == "1,5" && home.text(R.id.tv_download_unit) == "Mb" }
    }

    @Test
    fun wifiNotificationOpensTheApp() {
        startHome()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification must already have been posted under id 2023 by the time startup ends.
        val notification = shadowOf(manager).getNotification(2023)
        assertEquals("wifi_channel", notification.channelId)
        assertEquals("WiFi测速助手", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("您附近有新的可连wifi哦", notification.extras.getString(NotificationCompat.EXTRA_TEXT))

        notification.contentIntent.send()
        waitUntil { true }
        val launch = shadowOf(app).nextStartedActivity
        // Tapping the notification must relaunch at SplashActivity in a new task.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertTrue(launch.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun toolsAndArticlesOpenTheirPagesAndComeBack() {
        // The SSID is set before startHome, and the safety page is expected to show it.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(wifiManager).setConnectionInfo(info)
        val home = startHome()
        val view = home.requireView()

        view.findViewById<View>(R.id.cl_tools1).performClick()
        // The click only records a started intent, so the page is built by hand from that intent.
        val safeTest = Robolectric.buildActivity(SafeTestActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("HomeNet", safeTest.findViewById<TextView>(R.id.net_name).text.toString())
        safeTest.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(safeTest.isFinishing)

        view.findViewById<View>(R.id.cl_tools2).performClick()
        val netTest = Robolectric.buildActivity(NetTestActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        netTest.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(netTest.isFinishing)

        val titles = listOf(
            R.id.zx_1 to "机上WiFi：50元打发无聊，还是买走打工人最后的自由？",
            R.id.zx_2 to "家里卫生间WiFi信号不好，怎么破？",
            R.id.zx_3 to "你有WiFi焦虑症吗？"
        )
        for ((item, title) in titles) {
            view.findViewById<View>(item).performClick()
            assertEquals(title, openArticleTitleThenGoBack(home))
        }
        // Pushing this route with index "9" must open the same article as the third item.
        home.router.push("/module_flavors/knowledge", mapOf("index" to "9"))
        assertEquals(titles[2].second, openArticleTitleThenGoBack(home))
    }

    private fun openArticleTitleThenGoBack(home: HlwfHomeFragment): String {
        waitUntil { true }
        val manager = home.requireFragmentManager()
        // The opened article must be the topmost fragment.
        val article = manager.fragments.last() as KingKnowledgeFragment
        val title = article.requireView().findViewById<TextView>(R.id.title).text.toString()
        article.requireView().findViewById<View>(R.id.iv_back).performClick()
        waitUntil { true }
        // Going back must pop the article and leave only home, or the next lookup through last()
        // would find a stale page.
        assertEquals(listOf(home), manager.fragments)
        return title
    }

    @Test
    fun bytesToSizePicksTheUnitAndFloorsTheNumber() {
        // Double::class.java is the primitive double type, matching a method that takes a double.
        val bytesToSize = HlwfHomeFragment::class.java.getDeclaredMethod("bytesToSize", Double::class.java)
        bytesToSize.isAccessible = true
        val home = HlwfHomeFragment()
        // Each result is compared as a (unit, number) pair. 1023 stays Bps, and 1024 becomes 1 Kb.
        // 1599 / 1024 ≈ 1.56 gives "1.5" and 1.99 GiB gives "1.9", so the number is floored, not
        // rounded.
        val cases = mapOf(
            0.0 to ("Bps" to "0"),
            1023.0 to ("Bps" to "1023"),
            1024.0 to ("Kb" to "1"),
            1599.0 to ("Kb" to "1.5"),
            1572864.0 to ("Mb" to "1.5"),
            1.99 * 1024 * 1024 * 1024 to ("Gb" to "1.9")
        )
        for ((bytes, expected) in cases) {
            assertEquals(expected, bytesToSize.invoke(home, bytes))
        }
    }

    @Test
    fun wifiWatchFollowsTheRadioAndTheScans() {
        val home = startHome()
        // The state is compared by its toString() text, so it is not typed against the fragment's
        // own class.
        val state = HlwfHomeFragment::class.java.getDeclaredField("wifiState").apply { isAccessible = true }
        fun broadcast(action: String): String {
            app.sendBroadcast(Intent(action))
            waitUntil { true }
            return state.get(home).toString()
        }
        fun setWifi(enabled: Boolean): String {
            wifiManager.isWifiEnabled = enabled
            return broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }

        // Turning Wi-Fi off yields kOpen, and turning it back on yields kScan.
        assertEquals("kOpen", setWifi(false))
        assertEquals("kScan", setWifi(true))
        shadowOf(wifiManager).setScanResults(emptyList())
        // With no location permission and no results, a scan broadcast yields kScanFail.
        assertEquals("kScanFail", broadcast(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))

        // Wi-Fi is cycled again so that the second scan also starts from kScan.
        assertEquals("kOpen", setWifi(false))
        assertEquals("kScan", setWifi(true))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(wifiManager).setScanResults(listOf(ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:55", "[WPA2-PSK]", -50, 2412)))
        // With fine location granted and one result present, the state becomes kList.
        assertEquals("kList", broadcast(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }
}
