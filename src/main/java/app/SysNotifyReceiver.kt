/*
 * Brings the app to the front when its broadcast arrives, by starting the package's launch
 * activity.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the Wi-Fi notification: opens the app.
 */
class SysNotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Does nothing when the package has no launch intent.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }
}
