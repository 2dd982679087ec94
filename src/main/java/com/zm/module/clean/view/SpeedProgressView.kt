/*
 * Draws a 270-degree track arc with a coloured arc on top whose sweep follows the progress value.
 * Progress is set directly with setProgress or animated by startProgress, which first stops any
 * running animator and forwards each frame, the start and the end to the caller's callbacks. The
 * single animator is shared state, so a new start or stopProgress cancels the old run without its
 * end callback.
 */
package com.zm.module.clean.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An arc that fills with the progress (0 to 1) of the speed boost.
 */
class SpeedProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val arc = RectF()
    private val trackPaint = arcPaint(Color.parseColor("#E0E0E0"))
    private val progressPaint = arcPaint(Color.parseColor("#00C2FE"))

    private fun arcPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 12 dp stroke, used by both arcs.
        strokeWidth = 12 * resources.displayMetrics.density
    }

    fun setProgress(value: Float, invalidate: Boolean) {
        progress = value
        if (invalidate) invalidate()
    }

    /**
     * Animates the progress from 0 to [target] over [duration] ms.
     */
    fun startProgress(
        target: Float,
        duration: Long,
        onStart: () -> Unit,
        onProgress: (Float) -> Unit,
        onEnd: () -> Unit
    ) {
        stopProgress()
        // Always animates from 0, whatever progress was shown before.
        animator = ValueAnimator.ofFloat(0f, target).setDuration(duration).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                setProgress(value, true)
                onProgress(value)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = onStart()
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }

    /**
     * Cancels a running progress without calling its end.
     */
    fun stopProgress() {
        // Listeners are removed before cancel, because cancel would otherwise fire onAnimationEnd
        // and with it the caller's end callback.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by the full stroke width so the wide, round-capped stroke stays inside the view.
        val inset = progressPaint.strokeWidth
        arc.set(inset, inset, width - inset, height - inset)
        // Angles run clockwise from three o'clock, so starting at 135° and sweeping 270° leaves a
        // 90° gap at the bottom.
        canvas.drawArc(arc, 135f, 270f, false, trackPaint)
        // Clamped for drawing only: 0.5 sweeps 135°, and 1.3 draws as the full 270°.
        canvas.drawArc(arc, 135f, 270f * progress.coerceIn(0f, 1f), false, progressPaint)
    }
}
