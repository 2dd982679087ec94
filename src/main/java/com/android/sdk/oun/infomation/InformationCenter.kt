/*
 * Keeps one shared error code, which stays 0 until something assigns it.
 */
package com.android.sdk.oun.infomation

object InformationCenter {
    var errorCode: Int = 0
}
