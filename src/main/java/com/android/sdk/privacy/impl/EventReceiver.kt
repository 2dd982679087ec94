package com.android.sdk.privacy.impl

import android.content.Context
import android.content.Intent
import com.android.sdk.oun.infomation.InformationCenter

abstract class EventReceiver {
    open fun onRecord(
        event: String, type: Int, timestamp: Long, isReady: Boolean,
        delay: Long, isRetry: Boolean, message: String
    ) {
    }

    /**
     * Taken from the information center error code unless a subclass overrides it.
     */
    open val infoVersion: Int
        get() = InformationCenter.errorCode

    /**
     * Is the current event-collector ready?
     *
     * @return true, otherwise false
     */
    abstract val isReady: Boolean

    /**
     * Event register processing
     */
    abstract fun register()

    /**
     * Receive and process events
     *
     * @param context
     * @param intent
     */
    abstract fun onReceive(context: Context, intent: Intent)

    open fun onTagsChanged(tags: List<String>) {}

    abstract val tag: String

    /**
     * 上报渠道
     */
    abstract val channelName: String?

    open val isPersistent: Boolean
        get() {
            // Defaults to true; subclasses override it to change the behaviour.
            return true
        }

    open val isRetryable: Boolean
        /**
         * @return true Repeatable,otherwise false
         */
        get() {
            // Retrying is allowed by default; subclasses return false to turn it off.
            return true
        }

    open fun shouldHandle(): Boolean {
      // Returns false unless a subclass overrides it.
      return false
        }
}
