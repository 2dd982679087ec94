/*
 * Runs NetSpeedView's speed boost inside NetTestActivity on Robolectric's paused main looper.
 * setNetSpeedData shows the current speed and the added amount at once, then after a delay moves
 * to the raised end speed, starts the trophy and calls finishAnim. A second call resets the view,
 * and stop keeps the pending run from finishing.
 */
package com.zm.module.clean.view

import android.view.View
import com.ys.peaswalk.AppTest
import com.ys.peaswalk.NetTestActivity
import kotlinx.android.synthetic.main.layout_view_netspeed.view.ll_endSpeed
import kotlinx.android.synthetic.main.layout_view_netspeed.view.lottie_trophy
import kotlinx.android.synthetic.main.layout_view_netspeed.view.rel_addSpeed_content
import kotlinx.android.synthetic.main.layout_view_netspeed.view.tv_addSpeed
import kotlinx.android.synthetic.main.layout_view_netspeed.view.tv_add_percent
import kotlinx.android.synthetic.main.layout_view_netspeed.view.tv_curSpeed
import kotlinx.android.synthetic.main.layout_view_netspeed.view.tv_endSpeed
import kotlinx.android.synthetic.main.layout_view_netspeed.view.tv_net_desc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetSpeedViewTest : AppTest() {

    @Test
    fun speedBoostRunsAfterTheDelayAndEndsOnTheRaisedSpeed() {
        val activity = Robolectric.buildActivity(NetTestActivity::class.java).setup().get()
        val view = NetSpeedView(activity)
        activity.setContentView(view)
        // The trophy's composition is not ready at once, so waitUntil idles the looper until it is
        // there.
        waitUntil { view.lottie_trophy.composition != null }
        var finished: String? = null
        var trophyPlaying = false
        // With 10f and 0.3f, the added speed reads 3.0 (10 × 0.3), the end speed 13.0 and the
        // percent +30.0% (0.3 × 100).
        view.setNetSpeedData(10f, 0.3f, 1000, 2000, finishAnim = {
            finished = it
            trophyPlaying = view.lottie_trophy.isAnimating
        })

        assertEquals("10.0", view.tv_curSpeed.text.toString())
        assertEquals("3.0", view.tv_addSpeed.text.toString())
        assertEquals(view.MSG_PRE, view.tv_net_desc.text.toString())
        // idleMainLooper moves the paused clock on by 900 ms; the text is still MSG_PRE, so the
        // boost has not begun.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertEquals(view.MSG_PRE, view.tv_net_desc.text.toString())

        // Three more seconds let the whole run end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("13.0", view.tv_curSpeed.text.toString())
        assertEquals("13.0", view.tv_endSpeed.text.toString())
        assertEquals("+30.0%", view.tv_add_percent.text.toString())
        assertEquals(view.MSG_END, view.tv_net_desc.text.toString())
        assertEquals(View.VISIBLE, view.ll_endSpeed.visibility)
        assertEquals(View.GONE, view.rel_addSpeed_content.visibility)
        assertEquals(View.VISIBLE, view.lottie_trophy.visibility)
        // trophyPlaying is read inside finishAnim, so the trophy is already animating when the
        // callback fires.
        assertTrue(trophyPlaying)
        assertEquals("优化后速度+30.0%", finished)

        finished = null
        // A second call hides the end row, stops the trophy and shows the new added speed of 10.0
        // (20 × 0.5).
        view.setNetSpeedData(20f, 0.5f, 1000, 2000, finishAnim = { finished = it })
        assertEquals(View.GONE, view.ll_endSpeed.visibility)
        assertFalse(view.lottie_trophy.isAnimating)
        assertEquals("10.0", view.tv_addSpeed.text.toString())
        // stop cancels the pending run: five seconds later the text is still MSG_PRE and
        // finishAnim has not been called.
        view.stop()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(view.MSG_PRE, view.tv_net_desc.text.toString())
        assertNull(finished)
    }
}
