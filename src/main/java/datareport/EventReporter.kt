/*
 * Posts each event as a name and a list of values to event/report, on a background thread, and
 * ignores the reply.
 */
package datareport

import com.zm.common.Kue
import configs.getHttp

/**
 * Sends the app's events to the back end.
 */
object EventReporter {
    fun reportValue(name: String, value: String) {
        reportValues(name, listOf(value))
    }

    fun reportValues(name: String, values: List<String>) {
        getHttp(Kue.kue).post {
            url = "event/report"
            synch = false
            data = mapOf("event" to name, "values" to values)
        }
    }
}
