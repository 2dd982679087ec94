/*
 * Shows text as a centred toast built from a custom layout, long or short. Both methods inflate
 * the same layout, put the text into its toast_text view and differ only in duration. Empty text
 * is skipped and any failure while building or showing the toast is caught and printed, so callers
 * never see an exception.
 */
package com.jalvono.frame.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * Toast工具类
 */
object ToastUtils {


    /**
     * 长时间显示Toast
     *
     * @param tvStr
     */
    fun showLong(context: Context, tvStr: String?) {
        // Null or empty text shows nothing rather than an empty toast.
        if (TextUtils.isEmpty(tvStr)) return
        try {
            val toast = Toast(context)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.toast_small_publish_success, null)
            val tv = view.findViewById<TextView>(R.id.toast_text)
            tv.text = tvStr
            toast.view = view
            // Zero offsets put the toast exactly in the screen centre.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param tvStr
     */
    fun showShort(context: Context, tvStr: String?) {
        // Same empty check as showLong, so blank text never reaches the layout.
        if (TextUtils.isEmpty(tvStr)) return
        try {
            val toast = Toast(context)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.toast_small_publish_success, null)
            val tv = view.findViewById<TextView>(R.id.toast_text)
            tv.text = tvStr
            toast.view = view
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        } catch (e: Exception) {
            // Failures are only printed, so a toast that cannot be shown is silently lost.
            e.printStackTrace()
        }
    }
}
