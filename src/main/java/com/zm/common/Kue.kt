package com.zm.common

import android.content.Context

/**
 * Holds the application context, set by [BaseApplication.onCreate].
 */
object Kue {
    /**
     * Throws if read before BaseApplication.onCreate sets it.
     */
    lateinit var kue: Context
}
