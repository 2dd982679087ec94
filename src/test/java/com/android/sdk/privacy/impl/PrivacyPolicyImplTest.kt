/*
 * Checks what happens when the user turns down the policy dialog. With default agreed true and no
 * intercepting callback, a PolicyUnAgreeDialog opens. Otherwise the refusal counts as agreement.
 * The content view, default, callback and agree listener are stored on PrivacyPolicyImpl and
 * outlive a test, so each test sets them before showDialog and @After puts them back.
 */
package com.android.sdk.privacy.impl

import android.app.Dialog
import android.os.Looper
import android.view.View
import com.android.sdk.oun.UserInfoController
import com.android.sdk.oun.ui.PolicyUnAgreeDialog
import com.ys.peaswalk.AppTest
import com.ys.peaswalk.NetTestActivity
import com.ys.peaswalk.R
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyImplTest : AppTest() {
    /**
     * Stays null until the agree listener fires, so null shows that no verdict came, which is not
     * the same as false.
     */
    private var agreed: Boolean? = null

    /** Shows the policy dialog and turns it down; returns the policy dialog. */
    private fun showAndRefuse(defaultAgreed: Boolean, callback: PolicyCallback?): Dialog {
        val activity = Robolectric.buildActivity(NetTestActivity::class.java).setup().get()
        // The dialog layout is inflated here and its root_view is handed over as the content view
        // before showDialog runs.
        val root = activity.layoutInflater.inflate(R.layout.dialog_user_agreement_new, null)
        PrivacyPolicyImpl.assignContentView(root.findViewById(R.id.root_view))
        PrivacyPolicyImpl.assignDefaultAgreed(defaultAgreed)
        PrivacyPolicyImpl.callback = callback
        PrivacyPolicyImpl.assignAgreeListener(object : UserInfoController.OnAgreeListener {
            override fun onAgree(isAgreed: Boolean) {
                agreed = isAgreed
            }
        })
        PrivacyPolicyImpl().showDialog(activity)
        // Read before the refusal click, so this is the policy dialog; after the click a
        // PolicyUnAgreeDialog may become the latest.
        val policy = ShadowDialog.getLatestDialog()
        policy.findViewById<View>(R.id.btn_disagree).performClick()
        // Runs the work the click posted to the main looper, such as a follow-up dialog, before
        // the asserts look.
        shadowOf(Looper.getMainLooper()).idle()
        return policy
    }

    /**
     * Only isIntercepted differs between the tests; onShow and onRefuse do nothing.
     */
    private fun callback(intercepted: Boolean) = object : PolicyCallback() {
        override fun onShow() {}
        override fun onRefuse() {}
        override val isIntercepted = intercepted
    }

    /**
     * Undoes each test's settings, with default agreed true and no callback as the state the next
     * test starts from.
     */
    @After
    fun restoreDefaults() {
        PrivacyPolicyImpl.assignDefaultAgreed(true)
        PrivacyPolicyImpl.callback = null
    }

    @Test
    fun dismissalWithDefaultAgreedShowsTheRefusalDialog() {
        // Default true with a non-intercepting callback: the policy dialog stays open, a
        // PolicyUnAgreeDialog shows over it, and the listener is never called.
        val policy = showAndRefuse(true, callback(intercepted = false))

        assertTrue(policy.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() is PolicyUnAgreeDialog)
        assertNull(agreed)
    }

    @Test
    fun dismissalCountsAsAgreementWithDefaultFalseOrAnInterceptingCallback() {
        // Two cases in one loop, default false with no callback and default true with an
        // intercepting callback; both should close the dialog and report agreed = true.
        for ((defaultAgreed, callback) in listOf(false to null, true to callback(intercepted = true))) {
            // Reset for each case, so an agreement from the first case cannot make the second one
            // pass.
            agreed = null
            val policy = showAndRefuse(defaultAgreed, callback)

            assertFalse(policy.isShowing)
            assertFalse(ShadowDialog.getLatestDialog() is PolicyUnAgreeDialog)
            assertEquals(true, agreed)
        }
    }
}
