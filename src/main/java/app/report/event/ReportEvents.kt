package app.report.event

import android.os.Handler
import android.os.Looper
import datareport.EventReporter

object ReportEvents {
    private const val DELAY_MILLIS = 500L

    /**
     * Reports that the agreement dialog was shown, after a short delay on the main thread.
     */
    fun reportSAgDelayed() {
        // Posts to the main looper, so callers may be on any thread; nothing cancels it.
        Handler(Looper.getMainLooper()).postDelayed({
            EventReporter.reportValue("s_ag", "1")
        }, DELAY_MILLIS)
    }
}
