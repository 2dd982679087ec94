/*
 * Keeps an interval and two string identifiers, UDI and QID, each read and written through its own
 * NonEmptyStringDelegate instance.
 */
package com.jalvono.frame.utils

object DeviceIdentity {
    var interval = 0
        set(value) {
            // Zero or negative values are ignored, so setting 5 and then -1 leaves interval at 5.
            if (value > 0) {
                field = value
            }

        }

    private val udiDelegate = PreferenceDelegates.NonEmptyStringDelegate()
    private val qidDelegate = PreferenceDelegates.NonEmptyStringDelegate()

    var UDI: String by udiDelegate
    var QID: String by qidDelegate

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun release() {
    }

}
