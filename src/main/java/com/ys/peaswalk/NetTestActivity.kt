/*
 * Shows the network test layout, with a back button that closes the page.
 */
package com.ys.peaswalk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ys.peaswalk.databinding.QlwfActivityNetTestBinding

/**
 * The network speed-test page (route /wfglds/NetTestActivity).
 */
class NetTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = QlwfActivityNetTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Finishing returns to whatever opened this page.
        binding.backBtn.setOnClickListener { finish() }
    }
}
