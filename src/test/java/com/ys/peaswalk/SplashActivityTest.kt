package com.ys.peaswalk

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import component.DiscolorationTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTest() {

    @Test
    fun firstLaunchShowsTheAgreementWithBothTitlesHighlighted() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<DiscolorationTextView>(R.id.tv_private_content).text as Spanned
        assertTrue(text.startsWith("欢迎来到WiFi测速助手！"))
        for (title in listOf("《用户协议》", "《隐私政策》")) {
            val start = text.indexOf(title)
            val span = text.getSpans(start, start + title.length, ForegroundColorSpan::class.java).single()
            assertEquals(Color.parseColor("#00C2FE"), span.foregroundColor)
            assertEquals(start, text.getSpanStart(span))
            assertEquals(start + title.length, text.getSpanEnd(span))
        }
    }
}
