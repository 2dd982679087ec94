/*
 * Drives a home screen with three jobs: a Wi-Fi state machine fed by WifiController callbacks,
 * shortcut buttons that open other routed screens plus a local Wi-Fi notification, and a network
 * speed test started from onActivityCreated. The speed test first fetches a download address if
 * none is stored, then runs a download (which also times ping) and a fixed-size upload at the same
 * time, off the main thread. Both transfers report through sendMessage to messageHandler, which
 * formats bytes per second with bytesToSize and writes the text views. The shared testing flag
 * sets a five-second window: startTest sets it, a delayed post clears it, and both transfer loops
 * and the handler check it.
 */
package com.zm.sport_zy.fragment

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.SysNotifyReceiver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ys.peaswalk.R
import com.zm.common.BaseApplication
import com.zm.common.BaseFragment
import com.zm.module.clean.data.Wifi
import com.zm.module.clean.wifi.ConnectChangeListener
import com.zm.module.clean.wifi.WifiController
import com.zm.module.clean.wifi.WifiListListener
import com.zm.module.clean.wifi.WifiManagerImpl
import com.zm.module.clean.wifi.WifiPermissionUtil
import component.notification.NotificationBuilder
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import org.json.JSONObject

@Route(path = "/module_flavors/home")
class HlwfHomeFragment : BaseFragment() {
    /**
     * States of the Wi-Fi section; wifiState changes only through changeWifiState, which ignores a
     * repeat of the current state.
     */
    enum class WifiState {
        kList,
        kConnecting,
        kConnectSuccess,
        kConnectFail,
        kScan,
        kScanFail,
        kOpen
    }

    /**
     * Counts animationProgress steps since the last entry into kConnecting; it is reset to 0
     * there.
     */
    private var animationTick = 0

    private var downloadUnitView: AppCompatTextView? = null
    private var downloadSpeedView: AppCompatTextView? = null

    private var uploadSpeedView: AppCompatTextView? = null
    private var uploadUnitView: AppCompatTextView? = null


    /**
     * True only inside the test window that startTest opens. Transfers stop, and the handler drops
     * progress, once it turns false.
     */
    private var testing: Boolean = false
    /**
     * Stays empty until initUrl returns one; startTest uses emptiness to decide whether to fetch
     * it first.
     */
    private var downloadUrl = ""
    private var uploadUrl = "http://speedtest.example/api/network/upload_file"
    /**
     * Message codes that messageHandler switches on; each transfer posts with its own code.
     */
    private val downloadWhat = 1
    private val uploadWhat = 2
    private val pingWhat = 3
    /**
     * Used both as the OkHttp read timeout and as the length of the testing window in startTest.
     */
    private val timeoutMillis = 5000L
    /**
     * Minimum gap in milliseconds between progress messages from one transfer, so the UI gets
     * about ten updates per second at most.
     */
    private val updateIntervalMillis = 100

    /**
     * Created on first access through requireActivity, so it must not be touched before the
     * fragment is attached.
     */
    private val wifiManagerLazy = lazy { WifiManagerImpl.create(requireActivity()) }
    private val wifiManager: WifiController get() = wifiManagerLazy.value
    private val wifiList = arrayListOf<Wifi>()


    /**
     * Bound to the looper of the thread that constructs the fragment; it only reposts the progress
     * animation.
     */
    private var animationHandler = Handler()

    /**
     * Starts at kList; the listeners in initListener move it from there.
     */
    private var wifiState = WifiState.kList

    /**
     * 进度条动画
     */
    private fun animationProgress() {
        // Leaving kConnecting stops the chain, because no further post is made.
        if (wifiState != WifiState.kConnecting) {
            return
        }
        // The first call raises the tick to 1 and the second to 2, and each posts a retry 1000 ms
        // later; the third raises it to 3 and stops. That gives three steps, at 0, 1 and 2
        // seconds.
        if (++animationTick < 3) {
            animationHandler.postDelayed({ animationProgress() }, 1000)
        }
    }
    /**
     * Returns a (unit, number) pair for a byte rate. The unit index is floor(log base 1024 of
     * bytes): 1536.0 gives index 1, so "Kb" and "1.5".
     */
    private fun bytesToSize(bytes: Double): Pair<String, String> {
        // Handled apart because ln(0) is negative infinity and would give no usable index.
        if (bytes == 0.0) {
            return Pair("Bps", "0")
        }
        val sizes = arrayListOf("Bps", "Kb", "Mb", "Gb", "Tb")
        val index = floor(ln(bytes) / ln(1024.0))
        val numberFormat = DecimalFormat("0.#")
        // FLOOR truncates rather than rounds: 1,000,000 bytes gives 976.56 over 1024, shown as
        // "976.5".
        numberFormat.roundingMode = RoundingMode.FLOOR
        return Pair(sizes[index.toInt()], numberFormat.format(bytes / 1024.0.pow(index)))
    }

    /**
     * Request code for the notification's PendingIntent; with FLAG_UPDATE_CURRENT, repeated calls
     * update the same pending intent instead of adding new ones.
     */
    private val notificationRequestCode = 106

    /**
     * 通知
     */
    private fun showWifiNotification() {
        // Targets SysNotifyReceiver directly; if building that throws, the catch below falls back
        // to a broadcast with an empty Intent, so the notification still gets a content intent.
        val contentIntent = try {
            PendingIntent.getBroadcast(
                BaseApplication.app,
                notificationRequestCode,
                Intent(BaseApplication.app, SysNotifyReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } catch (e: Exception) {
            PendingIntent.getBroadcast(
                BaseApplication.app,
                notificationRequestCode,
                Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Skipped when the fragment has no context, so nothing is shown while detached.
        context?.run {
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notification =
                NotificationBuilder(
                    this,
                    notificationManager,
                    "wifi_channel",
                    getString(com.zm.sport_zy.R.string.project_name),
                    com.zm.sport_zy.R.mipmap.icon_launcher
                )
                    .setContentTitle(getString(com.zm.sport_zy.R.string.project_name))
                    .setContentText("您附近有新的可连wifi哦")
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setDefaults()
                    .setTicker(
                        getString(com.zm.sport_zy.R.string.project_name)
                    )
                    .setOngoing(false)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setSound()
                    .setShowBadge(true)
                    .setVibrate()
            notification.show(2023)
        }
    }


    /**
     * Single entry point for state changes. Equal states return early, so repeated callbacks do
     * not restart the connecting animation.
     */
    private fun changeWifiState(state: WifiState) {
        if (wifiState == state) {
            return
        }

        wifiState = state

        // Only kConnecting has a side effect: it restarts the three-step progress animation from
        // tick 0.
        when (state) {
            WifiState.kConnecting -> {
                animationTick = 0
                animationProgress()
            }

            else -> {

            }
        }
    }

    private fun initListener() {

        // Each connection change is mapped to a state: Wi-Fi off moves to kOpen; a connect while
        // connecting or after a failed connect moves to kConnectSuccess; otherwise the current
        // state decides.
        wifiManager.setConnectChangeListener(object : ConnectChangeListener {
            override fun onConnectChanged(connected: Boolean) {
                //变化包括 关闭 连接 断开
                if (!wifiManager.isWifiEnabled) {
                    //关闭
                    changeWifiState(WifiState.kOpen)
                } else if (connected && (wifiState == WifiState.kConnecting || wifiState == WifiState.kConnectFail)) {
                    changeWifiState(WifiState.kConnectSuccess)
                } else {
                    // Reached when Wi-Fi is on and the first branch did not match. A drop while in
                    // kConnecting becomes kConnectFail, and any change while in kOpen moves on to
                    // kScan.
                    when (wifiState) {
                        WifiState.kConnecting -> {
                            if (connected) {
                                changeWifiState(WifiState.kConnectSuccess)
                            } else {
                                changeWifiState(WifiState.kConnectFail)
                            }
                        }

                        WifiState.kOpen -> {
                            changeWifiState(WifiState.kScan)
                        }

                        else -> {

                        }
                    }
                }


            }

        })

        // Scan results drive the scan states. Wi-Fi off clears the cached list and leaves the
        // state alone; an empty result or missing location permission fails only an active scan; a
        // non-empty result while scanning or just opened moves to kList.
        wifiManager.setWifiListListener(object : WifiListListener {
            override fun onWifiChanged(list: List<Wifi>) {
                if (!wifiManager.isWifiEnabled) {
                    wifiList.clear()
                } else if (list.isEmpty() || !WifiPermissionUtil.isLocationGranted(requireContext())) {
                    //扫描失败
                    if (wifiState == WifiState.kScan) {
                        changeWifiState(WifiState.kScanFail)
                    }
                } else if (wifiState == WifiState.kScan || wifiState == WifiState.kOpen) {
                    changeWifiState(WifiState.kList)
                }
            }

        })
    }


    /**
     * Stateless singletons that hold no fragment reference; each only navigates to its route.
     */
    private object SafeTestClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance().build("/wfglds/SafeTestActivity").navigation()
        }
    }
    private object NetTestClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance().build("/wfglds/NetTestActivity").navigation()
        }
    }
    /**
     * Only inflates; view lookups and wiring happen in onActivityCreated, once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hlwf_fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the controller's listeners and resources along with the view that they update.
        wifiManager.destroy()
    }

    /**
     * The order matters: the text views are looked up before startTest, so the first progress
     * messages have targets; the Wi-Fi listeners are set before any callback is expected.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        downloadSpeedView = view?.findViewById(R.id.tv_download_speed)
        downloadUnitView = view?.findViewById(R.id.tv_download_unit)
        uploadSpeedView = view?.findViewById(R.id.tv_upload_speed)
        uploadUnitView = view?.findViewById(R.id.tv_upload_unit)
        view?.findViewById<LinearLayout>(R.id.cl_tools1)?.setOnClickListener(SafeTestClickListener)
        view?.findViewById<LinearLayout>(R.id.cl_tools2)?.setOnClickListener(NetTestClickListener)
        // The three article tiles open the same knowledge route and differ only in the "index"
        // string, "1" to "3".
        view?.findViewById<LinearLayout>(R.id.zx_1)?.setOnClickListener {
            router.push(
                "/module_flavors/knowledge", mapOf(
                    "index" to "1"
                )
            )
        }
        view?.findViewById<LinearLayout>(R.id.zx_2)?.setOnClickListener {
            router.push(
                "/module_flavors/knowledge", mapOf(
                    "index" to "2"
                )
            )
        }
        view?.findViewById<LinearLayout>(R.id.zx_3)?.setOnClickListener {
            router.push(
                "/module_flavors/knowledge", mapOf(
                    "index" to "3"
                )
            )
        }
        initListener()
        showWifiNotification()
        //速度测试
        startTest()
    }

    override fun onResume() {
        super.onResume()
    }





    /**
     * Runs on the looper it was created on, so view updates happen there even though messages come
     * from OkHttp and IO threads. Messages that arrive after testing turns false change nothing.
     */
    private val messageHandler = Handler(Handler.Callback {
        when (it.what) {
            downloadWhat -> {
                if (testing) {
                    // obj is always a Double here, because sendMessage is the only sender and it
                    // boxes its speed argument.
                    var pairs = bytesToSize(it.obj as Double)
                    downloadUnitView?.text = pairs.first
                    downloadSpeedView?.text = pairs.second
                    val f = DecimalFormat().parse(pairs.second).toFloat() / 50
                    val fs = if (f > 1f) 1f else f
                }
            }

            uploadWhat -> {
                if (testing) {
                    var pairs = bytesToSize(it.obj as Double)
                    uploadUnitView?.text = pairs.first
                    uploadSpeedView?.text = pairs.second
                }
            }

            pingWhat -> {
                if (testing) {
                }
            }
        }
        true
    })

    /**
     * Message.obtain reuses a pooled Message; the handler recycles it after dispatch.
     */
    private fun sendMessage(what: Int, speed: Double) {
        val message = Message.obtain()
        message.what = what
        message.obj = speed
        messageHandler.sendMessage(message)
    }

    /**
     * POSTs an empty JSON body and, on a 2xx reply, passes the "data" string of the JSON response
     * to result on the main thread. Any failure or non-2xx reply means result is never called, so
     * no test runs.
     */
    private fun initUrl(url: String, result: ((String) -> Unit)) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val request: Request = Request.Builder()
                    .url(url)
                    .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), ""))
                    .build()
                val call = OkHttpClient
                    .Builder()
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(request)
                val response = call.execute()
                if (response.isSuccessful) {
                    // Throws, and is caught below, if the body is missing, not JSON, or has no
                    // "data" key.
                    var filePath = JSONObject(response.body()?.string()).getString("data")
                    withContext(Dispatchers.Main) {
                        result.invoke(filePath)
                    }
                }
                response.close()

            } catch (_: Exception) {
            }
        }

    }
    /**
     * Shows random placeholder values first, so the views are filled before any real data. Then it
     * starts the real transfers and closes the window after timeoutMillis.
     */
    private fun startTest() {
        testing = true
        val minSpeed = (50 * 1024) // 最小测速，假设为 50 KB/s
        val maxSpeed = (2 * 1024 * 1024) // 最大测速，假设为 2 MB/s
        // Download placeholder lies between 51,200 and 2,097,152 bytes per second, upload up to
        // 1,048,576, ping between 10 and 100.
        sendMessage(downloadWhat, (minSpeed..maxSpeed).random().toDouble())
        sendMessage(uploadWhat, (minSpeed..1024 * 1024).random().toDouble())
        sendMessage(pingWhat, (10..100).random().toDouble())

        fun doTest() {
            testDownloadAndPing()
            testUpload()
        }

        if (downloadUrl.isEmpty()) {
            initUrl("http://speedtest.example/api/network/network_speed") {
                downloadUrl = it
                // The address request can finish after the five-second window has closed; the test
                // is then skipped rather than run with testing false.
                if (testing && downloadUrl.isNotEmpty()) {
                    doTest()
                }
            }
        } else {
            doTest()
        }

        // Posted on messageHandler so the flag clears on the same thread that reads it for
        // display; the transfer threads see it on their next loop pass.
        messageHandler.postDelayed({
            testing = false
        }, timeoutMillis)
    }


    /**
     * Reads the body with enqueue on an OkHttp thread. Ping is the time until response headers
     * arrive, and the download rate comes from the bytes read since the request started.
     */
    private fun testDownloadAndPing() {
        val request = Request.Builder().url(downloadUrl).build()
        val client = OkHttpClient.Builder().readTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
        val call = client.newCall(request)

        // Taken before enqueue, so both ping and elapsed time include connection setup.
        val startTime = System.currentTimeMillis()


        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {


                        var totalBytesRead = 0L
                        val endTime = System.currentTimeMillis()
                        val pingTime = endTime - startTime
                        sendMessage(pingWhat, pingTime.toDouble())


                        // The stream is read in 4 KB chunks; the loop ends at end of stream, or
                        // early when testing turns false.
                        val inputStream: InputStream = response.body()!!.byteStream()
                        val buffer = ByteArray(4 * 1024)
                        var bytesRead: Int
                        var tmpTime = 0L
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            if (bytesRead > 0) {
                                // Ends the download as soon as the window closes, so no bytes are
                                // read after that.
                                if (!testing) {
                                    response.close()
                                    call.cancel()
                                    return
                                }
                                totalBytesRead += bytesRead.toLong()
                                val tmp = System.currentTimeMillis()
                                if (tmp - tmpTime >= updateIntervalMillis) { // 实时速度更新
                                    // Whole seconds only, by integer division: 300,000 bytes after
                                    // 2,500 ms gives 2 s and a rate of 150,000. Under one second
                                    // the raw byte total is reported as the rate.
                                    val elapsedSeconds = (tmp - startTime) / 1000
                                    val speed =
                                        if (elapsedSeconds > 0) totalBytesRead / elapsedSeconds else totalBytesRead

                                    sendMessage(downloadWhat, speed.toDouble())
                                    tmpTime = tmp
                                }
                            }
                        }


                    } catch (_: Exception) {
                    }
                }
                response.close()
            }
        })


    }


    /**
     * Uploads a generated body of fixed length made of zero bytes. Speed is measured while the
     * body is written, not from the server reply.
     */
    private fun testUpload() {
        val fileSize = 5 * 1024 * 1024 // 5 MB，假设文件大小
        // Streams from one reused buffer, so no 5 MB array is ever allocated.
        val requestBody = object : RequestBody() {
            override fun contentLength(): Long {
                return fileSize.toLong()
            }

            override fun contentType(): MediaType? {
                return MediaType.parse("application/octet-stream; charset=utf-8")
            }

            // Flushing after each chunk pushes bytes to the socket at once, so bytesSent follows
            // real sending rather than buffering.
            override fun writeTo(sink: BufferedSink) {
                val bufferSize = 4 * 1024
                val buffer = ByteArray(bufferSize)
                // 用0填充buffer
                for (i in buffer.indices) {
                    buffer[i] = 0
                }

                var bytesSent = 0.0
                val startTime = System.currentTimeMillis()
                // Ceiling of fileSize over bufferSize: 5,242,880 over 4,096 gives exactly 1280.
                val numPackets = fileSize / bufferSize + if (fileSize % bufferSize != 0) 1 else 0
                var tmpTime = 0L
                for (i in 0..numPackets) {
                    // Closing the sink stops the upload when the window ends; OkHttp then sees a
                    // short body, and the catch below swallows the error.
                    if (!testing) {
                        sink.close()
                        return
                    }

                    val packetSize =
                        if (i == numPackets - 1) fileSize % bufferSize else bufferSize
                    sink.write(buffer, 0, packetSize)
                    sink.flush()
                    bytesSent += packetSize
                    val tmp = System.currentTimeMillis()
                    if (tmp - tmpTime >= updateIntervalMillis) { // 实时速度更新
                        // Same whole-second rate as the download: 1,000,000 bytes after 1,900 ms
                        // gives 1 s and 1,000,000.
                        val elapsedSeconds = (tmp - startTime) / 1000
                        val speed =
                            if (elapsedSeconds > 0) bytesSent / elapsedSeconds else bytesSent

                        sendMessage(uploadWhat, speed)
                        tmpTime = tmp
                    }


                }
            }
        }

        // Runs the blocking execute on IO. The response is closed unread and errors are
        // swallowed, because progress comes only from writeTo.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val request: Request = Request.Builder()
                    .url(uploadUrl)
                    .post(requestBody)
                    .build()
                val call = OkHttpClient
                    .Builder()
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(request)
                call.execute().close()
            } catch (_: Exception) {

            }
        }

    }
}
