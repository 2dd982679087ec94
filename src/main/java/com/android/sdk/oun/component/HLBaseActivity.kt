/*
 * Drives the launcher screen. The subclass sets up its view in onCreateNew; then either the stored
 * agreement lets it go on, or the privacy dialog is shown and its listener chooses between going
 * on and finishing. Going on means a horizontal progress bar that fills over the configured
 * duration before jumpToMain, or jumpToMain at once when no progress was configured. Permission
 * results are forwarded to LauncherPermission so that its pending callback runs.
 */
package com.android.sdk.oun.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.sdk.oun.LauncherPermission
import com.android.sdk.oun.SplashProgress
import com.android.sdk.oun.UserInfoController
import com.android.sdk.privacy.impl.PrivacyPolicyImpl

/**
 * Launcher base: asks for the privacy agreement until it is given, then runs the splash progress
 * that [SplashProgress.show] asked for and calls [jumpToMain].
 */
abstract class HLBaseActivity : AppCompatActivity() {

    abstract fun onCreateNew(savedInstanceState: Bundle?)

    abstract fun jumpToMain()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass setup runs on every create, before either branch below.
        onCreateNew(savedInstanceState)
        if (PrivacyPolicyImpl.isPolicyAgreed) {
            runSplashProgress()
        } else {
            PrivacyPolicyImpl.assignAgreeListener(object : UserInfoController.OnAgreeListener {
                override fun onAgree(isAgreed: Boolean) {
                    // A refusal finishes the launcher.
                    if (isAgreed) runSplashProgress() else finish()
                }
            })
            PrivacyPolicyImpl().showDialog(this)
        }
    }

    private fun runSplashProgress() {
        // With no config from SplashProgress.show there is no bar, and jumpToMain runs at once.
        val config = SplashProgress.config ?: return jumpToMain()
        val bar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        bar.progressDrawable = ContextCompat.getDrawable(this, config.progressDrawable)
        bar.max = 100
        // The bar is added over the existing content, 24 pixels high, full width and pinned to the
        // bottom.
        addContentView(
            bar,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 24, Gravity.BOTTOM)
        )
        ValueAnimator.ofInt(0, bar.max).apply {
            // Taken from SplashProgress.setDuration; with the default 0 the bar fills at once.
            duration = SplashProgress.duration
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    jumpToMain()
                }
            })
            start()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LauncherPermission.onRequestPermissionsResult(requestCode)
    }
}
