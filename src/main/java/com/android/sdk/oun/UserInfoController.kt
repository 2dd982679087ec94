/*
 * Holds the listener type through which the agreement result arrives.
 */
package com.android.sdk.oun

object UserInfoController {
    interface OnAgreeListener {
        fun onAgree(isAgreed: Boolean)
    }
}
