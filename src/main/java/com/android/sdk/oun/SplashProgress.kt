package com.android.sdk.oun

import androidx.annotation.DrawableRes

/**
 * Keeps the splash progress the launcher asked for; HLBaseActivity runs it once the agreement is
 * given.
 */
object SplashProgress {
    class Config {
        @DrawableRes
        var progressDrawable: Int = 0
            private set

        fun setProgressDrawable(@DrawableRes res: Int) {
            progressDrawable = res
        }
    }

    /**
     * Null until show is called, and then HLBaseActivity skips the progress and goes straight to
     * main.
     */
    var config: Config? = null
        private set

    /**
     * 0 unless set, which makes the progress end at once.
     */
    var duration: Long = 0L
        private set

    fun setDuration(millis: Long) {
        duration = millis
    }

    fun show(config: Config) {
        this.config = config
    }
}
