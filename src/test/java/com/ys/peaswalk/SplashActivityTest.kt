/*
 * Drives SplashActivity through the first launch: the agreement dialog and its highlighted titles,
 * then agreeing, refusing, and the review state. Each test builds a new activity, and AppTest
 * clears the stub hosts before each test and resets Constants and ARouter after it. Started
 * activities are read one at a time, so each check takes the next queued intent in order.
 */
package com.ys.peaswalk

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.robolectric.RuntimeEnvironment
import com.android.sdk.oun.ui.PolicyDialog
import com.android.sdk.oun.utils.LauncherSP
import com.yl.lib.sentry.hook.PrivacySentry
import com.zm.common.utils.FKUtils
import component.DiscolorationTextView
import configs.Constants
import configs.H5
import device.oaid.OaidHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preference file again from FKUtils.
     */
    private val prefs get() = FKUtils.getFksp(app)

    /**
     * Takes the oldest started intent off the queue, so each call moves on; null means nothing
     * else was started.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun firstLaunchShowsTheAgreementWithBothTitlesHighlighted() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<DiscolorationTextView>(R.id.tv_private_content).text as Spanned
        assertTrue(text.startsWith("欢迎来到WiFi测速助手！"))
        for (title in listOf("《用户协议》", "《隐私政策》")) {
            // Each title must carry exactly one ForegroundColorSpan in #00C2FE that covers the
            // whole title, brackets included.
            val start = text.indexOf(title)
            val span = text.getSpans(start, start + title.length, ForegroundColorSpan::class.java).single()
            assertEquals(Color.parseColor("#00C2FE"), span.foregroundColor)
            assertEquals(start, text.getSpanStart(span))
            assertEquals(start + title.length, text.getSpanEnd(span))
        }
    }

    @Test
    fun agreeingRunsTheSplashAsksForThePhoneStateAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        // Showing the agreement already opens the user agreement page and stores
        // is_user_protocol_click as true.
        assertEquals(H5.USER_AGREEMENT, nextStarted().getStringExtra("url"))
        assertTrue(prefs.getBoolean("is_user_protocol_click", false))

        // Agreeing should close the dialog and set both sp_user_disagree and
        // LauncherSP.policyAgreed to true.
        agreement.findViewById<android.view.View>(R.id.btn_agree).performClick()
        assertFalse(agreement.isShowing)
        assertTrue(prefs.getBoolean("sp_user_disagree", false))
        assertTrue(LauncherSP.policyAgreed)

        // Three seconds of main-looper time let the splash run. The phone-state explanation then
        // shows, and no activity has been started yet.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val explanation = ShadowDialog.getLatestDialog()
        assertEquals(listOf("设备权限使用说明", "为了保证数据准确性及您的账号安全，需要您授权。", "确定"), texts(explanation))
        assertNull(nextStarted())
        click(explanation, "确定")
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf("android.permission.READ_PHONE_STATE"), request.requestedPermissions.toList())
        // A denied READ_PHONE_STATE still leads to MainActivity and finishes the splash.
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)

        // The reports are sent from background threads. The loop waits until each of the five
        // event names, quoted as JSON strings, is found in some /event/report body and the device
        // report has arrived.
        waitUntil {
            val events = hosts.received("/event/report").map { it.body }
            listOf("\"l\"", "\"c_1\"", "\"launch\"", "\"splash_pass\"", "\"s_ag\"").all { name -> events.any { name in it } } &&
                hosts.received("/video/device/report").isNotEmpty()
        }
        // The device report body holds only the oaid, which is the value OaidHelper gives for this
        // device.
        assertEquals(
            "{\"oaid\":\"${OaidHelper.getOaid(app)}\"}",
            hosts.received("/video/device/report").single().body
        )

        // A second launch skips the agreement and goes straight through the splash.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Only one PolicyDialog was shown across both launches and the newest dialog is the
        // phone-state explanation, so the second launch skipped the agreement.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is PolicyDialog })
        assertEquals("设备权限使用说明", texts(ShadowDialog.getLatestDialog()).first())
    }

    @Test
    fun refusingThenExitingClosesTheAppWithoutMain() {
        // Read before the activity is built, so the exit click can be shown to add exactly one
        // hook call.
        val hookCalls = PrivacySentry.Privacy.hookCalls
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        // Drops the user-agreement start, so the next read sees what the refusal opens.
        nextStarted()

        agreement.findViewById<android.view.View>(R.id.btn_disagree).performClick()
        // Refusing opens the privacy policy page and shows the refusal dialog.
        assertEquals(H5.PRIVACE_POLICY, nextStarted().getStringExtra("url"))
        val refusal = ShadowDialog.getLatestDialog()
        assertTrue(refusal.isShowing)

        // Exiting should set sp_user_disagree to false, clear policyAgreed, finish the splash and
        // close the agreement; five seconds later nothing has been started.
        click(refusal, "退出应用")
        assertFalse(prefs.getBoolean("sp_user_disagree", true))
        assertEquals(hookCalls + 1, PrivacySentry.Privacy.hookCalls)
        assertFalse(LauncherSP.policyAgreed)
        assertTrue(splash.isFinishing)
        assertFalse(agreement.isShowing)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(nextStarted())
    }

    @Test
    fun reviewStateOpensTheHwPagesAndJumpsWithoutThePermission() {

        // Set before the activity is built, because the first start already opens the hw user
        // agreement; AppTest resets it after the test.
        Constants.DYNC_REVIEW_STATE = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = ShadowDialog.getLatestDialog()
        assertEquals(H5.HW_USER_AGREEMENT, nextStarted().getStringExtra("url"))

        // In the review state, agreeing goes to MainActivity without any permission request.
        agreement.findViewById<android.view.View>(R.id.btn_agree).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertNull(shadowOf(splash).lastRequestedPermission)
        assertTrue(splash.isFinishing)
    }
}
