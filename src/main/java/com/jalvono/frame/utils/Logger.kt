/*
 * Adds String extensions that log the receiver at one of five levels with DEFAULT_TAG unless a tag
 * is passed. All of them go through one private dispatcher, which drops every message while the
 * file-level enabled flag is false, and setEnabled flips that flag for all callers in the process.
 */
package com.jalvono.frame.utils

import android.util.Log

const val DEFAULT_TAG = "AgileFrame"
private var enabled = true
fun isEnabled(): Boolean {
    return enabled
}

fun setEnabled(value: Boolean) {
    enabled = value
}

fun String.logd(tag: String = DEFAULT_TAG) {
    log(LEVEL.D, tag, this)
}

fun String.logi(tag: String = DEFAULT_TAG) {
    log(LEVEL.I, tag, this)
}

fun String.logv(tag: String = DEFAULT_TAG) {
    log(LEVEL.V, tag, this)
}
fun String.logw(tag: String = DEFAULT_TAG) {
    log(LEVEL.W, tag, this)
}

fun String.loge(tag: String = DEFAULT_TAG) {
    log(LEVEL.E, tag, this)
}

private fun log(level: LEVEL, tag: String, message: String) {
    // Checked on each call, so disabling takes effect for the very next message.
    if (!enabled) return
    when (level) {
        LEVEL.V -> Log.v(tag, message)
        LEVEL.D -> Log.d(tag, message)
        LEVEL.I -> Log.i(tag, message)
        LEVEL.W -> Log.w(tag, message)
        LEVEL.E -> Log.e(tag, message)
    }
}
