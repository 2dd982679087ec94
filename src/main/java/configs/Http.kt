package configs

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Base URL of the app's back end.
 */
const val API_BASE_URL = "http://api.peaswalk.example/"

fun getHttp(context: Context): Http = Http(context)

/**
 * The app's back-end client: posts JSON and hands the response body to [HttpRequest.then] on the
 * main thread. Failures are logged and dropped.
 */
class Http(private val context: Context) {

    fun post(init: HttpRequest.() -> Unit) {
        val request = HttpRequest().apply(init)
        // With synch left true, the network call blocks the calling thread.
        if (request.synch) execute(request) else executor.execute { execute(request) }
    }

    private fun execute(request: HttpRequest) {
        try {
            val body = RequestBody.create(JSON, Gson().toJson(request.data))
            val call = client.newCall(Request.Builder().url(API_BASE_URL + request.url).post(body).build())
            // A response without a body reaches the callback as an empty string. Non-2xx responses
            // still pass their body on.
            val text = call.execute().use { it.body()?.string() ?: "" }
            // The callback is always posted to the main looper, even for synchronous requests.
            // When post is called on the main thread, the callback runs only after post returns.
            Handler(context.mainLooper).post { request.callback(text) }
        } catch (e: IOException) {
            Log.w("Http", "POST ${request.url} failed", e)
        }
    }

    // Every Http instance shares this one client and this one thread pool.
    private companion object {
        val JSON: MediaType? = MediaType.parse("application/json;charset=utf-8")
        val client = OkHttpClient()
        val executor = Executors.newCachedThreadPool()
    }
}

class HttpRequest {
    /**
     * The value is appended to API_BASE_URL, so it takes no leading slash: "event/report" becomes
     * API_BASE_URL + "event/report".
     */
    var url: String = ""

    /**
     * True runs the request on the calling thread; false in the background.
     */
    var synch: Boolean = true
    /**
     * Gson serialises this map as the JSON object sent as the body.
     */
    var data: Map<String, Any?> = emptyMap()
    internal var callback: (String) -> Unit = {}

    fun then(callback: (String) -> Unit) {
        this.callback = callback
    }
}
