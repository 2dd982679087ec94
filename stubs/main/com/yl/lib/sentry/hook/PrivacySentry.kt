package com.yl.lib.sentry.hook

/**
 * Stand-in for the PrivacySentry library (privacy-call auditing), which is not served: it only
 * records the calls the app makes to it.
 */
object PrivacySentry {
    object Privacy {
        /**
         * How often the app has called the hook.
         */
        @Volatile
        var hookCalls = 0
            private set

        fun hwxswfHcRk0Ig() {
            hookCalls++
        }
    }
}
