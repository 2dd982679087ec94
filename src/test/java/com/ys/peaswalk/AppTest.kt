package com.ys.peaswalk

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import configs.Constants
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/**
 * Base of the tests that run the app: the stub hosts serve as the HTTP proxy, and ARouter is reset
 * after each test so that the next test's Application registers its routes again.
 */
abstract class AppTest {
    /**
     * Every request the app makes goes through this proxy. It is cleared before each test, so
     * received() only holds that test's requests.
     */
    protected val hosts: StubServer = StubServer.startAsProxy()

    @Before
    fun clearHosts() {
        hosts.clear()
    }

    @After
    fun resetApp() {
        Constants.DYNC_REVIEW_STATE = false
        Constants.TYPE = -1
        // ARouter's destroy only acts in debug mode, so debug is switched on first.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until [condition] holds, while the app's background work goes on. */
    protected fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Throws IllegalStateException once the timeout passes. The condition is checked after
            // each idle.
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
            // The pause lets background threads, such as the Http executor, progress between
            // idles.
            Thread.sleep(20)
        }
    }

    /** The texts a dialog shows, in layout order. */
    protected fun texts(dialog: Dialog): List<String> = textViews(dialog.window!!.decorView).map { it.text.toString() }

    /** Clicks the view of [dialog] that shows [text]. */
    protected fun click(dialog: Dialog, text: String) {
        // single throws if no shown view, or more than one, has this text.
        textViews(dialog.window!!.decorView).single { it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun textViews(view: View): List<TextView> = when {
        // Only shown TextViews count, Buttons included, so hidden views are neither listed nor
        // clickable.
        view is TextView && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
