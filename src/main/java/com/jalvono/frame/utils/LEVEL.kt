package com.jalvono.frame.utils

/**
 * Log levels of the String extensions in LoggerKt.
 */
enum class LEVEL {
    V, D, I, W, E
}
