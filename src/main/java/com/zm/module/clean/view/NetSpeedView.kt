/*
 * Runs a network speed-up animation. The constructor inflates the layout and resets it.
 * setNetSpeedData fills in the starting values and waits on a Handler for the given delay. It then
 * gives speedProgressView three callbacks that move the views between the running panel and the
 * finished panel. stop() cancels pending posts and halts the progress and trophy views.
 */
package com.zm.module.clean.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zm.module.clean.R
import kotlinx.android.synthetic.main.layout_view_netspeed.view.*
import java.text.DecimalFormat

class NetSpeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,

    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val MSG_PRE = "正在分析网络带宽"
    val MSG_DOIN = "正在提升上网速度"
    val MSG_END = "恭喜您，加速成功！"

    /**
     * Handler() binds to the Looper of the thread that first reads this lazy value, which is
     * setNetSpeedData or stop.
     */
    private val mHandler by lazy { Handler() }
    /**
     * Keeps one decimal place, so 12.36 shows as "12.4".
     */
    private val df by lazy { DecimalFormat("0.0") }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_view_netspeed, this, true)
        initState()
    }

    private fun initState() {
        resetViews()
    }

    /**
     * Runs at init and again at the start of each run, so the end panel and trophy from an earlier
     * finished run are hidden.
     */
    private fun resetViews() {
        rel_addSpeed_content.visibility = View.VISIBLE
        ll_endSpeed.visibility = View.GONE
        lottie_trophy.visibility = View.GONE
        lottie_trophy.hwxswfHoA9lMq()
        tv_curSpeed.text = ""
        tv_curSpeed_unit.text = "MB/s"
        tv_addSpeed.text = ""
        tv_addSpeed_unit.text = "MB/s"
        tv_endSpeed.text = ""
        tv_endSpeed_unit.text = "MB/s"
        speedProgressView.setProgress(0f, true)
    }

    /**
     * 开始显示
     * @param startNet 初始网速MB
     * @param addedPercent 最终上涨网速的比例
     */
    fun setNetSpeedData(
        startNet: Float,
        addedPercent: Float,
        delay: Long,
        duration: Long,
        startAnim: (() -> Unit) = {},
        finishAnim: ((String) -> Unit) = {}
    ) {
        resetViews()

        tv_curSpeed.text = df.format(startNet)
        // Shows the absolute gain: startNet 10 and addedPercent 0.2 give "2.0".
        tv_addSpeed.text = df.format(startNet * addedPercent)
        tv_net_desc.text = MSG_PRE

        // Removing pending posts first makes a repeated call replace an earlier delayed start
        // instead of stacking it.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(Runnable {
            speedProgressView.startProgress(
                addedPercent,
                duration,
                {
                    lottie_trophy.visibility = View.GONE
                    lottie_trophy.hwxswfHoA9lMq()
                    startAnim()
                },
                {
                    rel_addSpeed_content.visibility = View.VISIBLE
                    ll_endSpeed.visibility = View.GONE
                    // The callback value is a fraction: it = 0.1 with startNet 10 shows "11.0".
                    tv_curSpeed.text = df.format(startNet * (1 + it))
                    tv_addSpeed.text = df.format(startNet * addedPercent)
                    tv_net_desc.text = MSG_DOIN
                },
                {

                    rel_addSpeed_content.visibility = View.GONE
                    ll_endSpeed.visibility = View.VISIBLE
                    lottie_trophy.visibility = View.VISIBLE
                    lottie_trophy.hwxswf3ulMkxb()

                    // addedPercent 0.2 gives "+20.0%", and the end speed is 10 × 1.2 = "12.0".
                    val addPercent = "+${df.format(addedPercent * 100)}%"
                    tv_add_percent.text = addPercent
                    tv_endSpeed.text = df.format(startNet * (1 + addedPercent))
                    tv_net_desc.text = MSG_END
                    finishAnim("优化后速度$addPercent")
                }
            )
        }, delay)
    }

    /**
     * Cancels a start still waiting out its delay as well as a progress already running.
     */
    fun stop() {
        mHandler.removeCallbacksAndMessages(null)
        lottie_trophy?.hwxswfHoA9lMq()
        speedProgressView?.stopProgress()
    }
}
