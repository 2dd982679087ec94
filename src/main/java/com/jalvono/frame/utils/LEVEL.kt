package com.jalvono.frame.utils

/**
 * Log levels of the String extensions in Logger.kt.
 */
enum class LEVEL {
    /**
     * Declaration order sets the ordinals, so reordering changes any ordinal-based comparison.
     */
    V, D, I, W, E
}
