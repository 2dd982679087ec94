package com.jalvono.frame.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PreferenceDelegates {
    /**
     * A String property that reads "" until set; an empty value leaves the stored one in place.
     */
    class NonEmptyStringDelegate : ReadWriteProperty<Any?, String> {
        /**
         * Held in memory only, so each new delegate starts at "".
         */
        private var value = ""

        override fun getValue(thisRef: Any?, property: KProperty<*>): String = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            // Empty writes are ignored, so the property can never be cleared back to "".
            if (value.isNotEmpty()) {
                this.value = value
            }
        }
    }
}
