package com.ys.peaswalk

import android.os.Looper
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
    protected val hosts: StubServer = StubServer.startAsProxy()

    @Before
    fun clearHosts() {
        hosts.clear()
    }

    @After
    fun resetApp() {
        Constants.DYNC_REVIEW_STATE = false
        Constants.TYPE = -1
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until [condition] holds, while the app's background work goes on. */
    protected fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }
}
