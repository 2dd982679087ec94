/*
 * Forwards messages to android.util.Log at five levels, each with one overload taking a caller tag
 * and one using the shared AgileFrame tag; unlike the extensions in Logger.kt, nothing here checks
 * an enabled switch.
 */
package com.jalvono.frame.utils

import android.util.Log

/**
 * 统一日志格式
 */
object AgileLog {
    /**
     * Matches DEFAULT_TAG in Logger.kt so both logging paths share one tag.
     */
    private val TAG = "AgileFrame"

    fun getTag(): String = TAG

    fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun verbose(msg: String) {
        Log.v(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

}
