/*
 * Sends the launch and splash-pass events, with the package name or "1" as their value.
 */
package datareport

import android.content.Context

object ReportUtils {
    fun reportLaunch(context: Context) {
        EventReporter.reportValue("launch", context.packageName)
    }

    fun reportSplashPass() {
        EventReporter.reportValue("splash_pass", "1")
    }
}
