package com.zm.common

import android.app.Application

/**
 * Application base of the app: keeps the running application where the modules can reach it.
 */
open class BaseApplication : Application() {
    companion object {
        lateinit var app: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Set before subclasses continue onCreate, so they may use app and Kue.
        app = this
        Kue.kue = this
    }
}
