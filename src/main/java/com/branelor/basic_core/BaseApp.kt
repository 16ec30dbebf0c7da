package com.branelor.basic_core

import android.app.Application
import android.content.Context

/**
 * Application base: keeps the application context for code that has no other context at hand.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate; reading context before that throws
        // UninitializedPropertyAccessException.
        context = this
    }

    companion object {
        @JvmStatic
        lateinit var context: Context
    }
}
