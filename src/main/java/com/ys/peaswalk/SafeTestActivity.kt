/*
 * Shows the safety check screen with the name of the connected Wi-Fi network and a back button
 * that closes it.
 */
package com.ys.peaswalk

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ys.peaswalk.databinding.HlwfFragmentSafeTestingBinding
import com.ys.peaswalk.privacy.PrivacyProxyCall

/**
 * The Wi-Fi safety check of the connected network (route /wfglds/SafeTestActivity).
 */
class SafeTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HlwfFragmentSafeTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The system reports the SSID in quotes, so "Home" shows as Home; an unquoted value is
        // left as it is.
        binding.netName.text = PrivacyProxyCall.Proxy.getSSID(wifiManager.connectionInfo).removeSurrounding("\"")
        binding.backBtn.setOnClickListener { finish() }
    }
}
