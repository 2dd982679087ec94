/*
 * Hosts the home page fragment that the home route resolves to.
 */
package com.ys.peaswalk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The home screen: shows the home page route in its content.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the fragment added
        // earlier.
        if (savedInstanceState == null) {
            // The path is registered as a fragment route in MyApplication, so the cast holds.
            val home = ARouter.getInstance().build("/module_flavors/home").navigation() as Fragment
            supportFragmentManager.beginTransaction().add(android.R.id.content, home).commit()
        }
    }
}
