package com.ys.peaswalk

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the web page of the "url" extra (route /module_mine/index/secrets_hw).
 */
class WebPageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // Without a url extra the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
