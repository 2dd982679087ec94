package com.zm.common.utils

import com.jalvono.frame.utils.AgileLog

/**
 * The app's logging entry, handed on to [AgileLog].
 */
object LogUtils {
    fun debug(tag: String, msg: String) {
        AgileLog.debug(tag, msg)
    }

    /**
     * Creates a new TagLogger on each call; keep one to reuse it.
     */
    fun tag(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {
        fun i(msg: String) {
            AgileLog.info(tag, msg)
        }
    }
}
