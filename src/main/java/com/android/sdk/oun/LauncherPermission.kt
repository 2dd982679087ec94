/*
 * Requests runtime permissions in two steps: a non-cancelable dialog lists the titles and
 * descriptions of the permissions still missing, and its button starts the system request. The
 * completion callback waits in shared state until the activity forwards the result to
 * onRequestPermissionsResult, which runs it once.
 */
package com.android.sdk.oun

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object LauncherPermission {
    private const val REQUEST_CODE = 0x1f01

    /**
     * Holds one pending callback only; a second request made before the first returns replaces it.
     */
    private var onDone: (() -> Unit)? = null

    /**
     * Explains the permissions not yet granted, then asks for them; [onDone] runs when the request
     * returns, granted or not, or at once when all are granted.
     */
    fun requestPermissions(activity: Activity, permissions: List<PermissionEntity>, onDone: () -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it.permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onDone()
            return
        }
        this.onDone = onDone
        AlertDialog.Builder(activity)
            .setTitle(missing.joinToString("\n") { it.title })
            .setMessage(missing.joinToString("\n") { it.description })
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ ->
                ActivityCompat.requestPermissions(
                    activity, missing.map { it.permission }.toTypedArray(), REQUEST_CODE
                )
            }
            .show()
    }

    fun onRequestPermissionsResult(requestCode: Int) {
        if (requestCode == REQUEST_CODE) {
            // Cleared before it is invoked, so a repeated result doesn't run it twice and a new
            // request made inside the callback keeps its own.
            val done = onDone
            onDone = null
            done?.invoke()
        }
    }
}
