package com.branelor.worker.module.work.activity

import android.os.Looper
import backend.BackendServer
import com.branelor.worker.application.WorkerApp
import net.garrobex.ApiClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferencesHolder
import java.time.Duration

/**
 * The local backend for the picker tests, reached only through the app's own setting: url_option=Dev
 * and dev_url are written as the dev URL dialog writes them, then the application starts again as
 * after the restart the dialog asks for (Retrofit is built once per process, and a Robolectric run
 * keeps statics and the preferences holder between tests).
 */
object PickerBackend {

    fun start(): BackendServer {
        val server = BackendServer.start(0)
        AppPreferencesHolder.getInstance().sharedPreferences.edit()
            .putString("url_option", "Dev").putString("dev_url", server.baseUrl()).commit()
        ApiClient.retrofit = null
        (RuntimeEnvironment.getApplication() as WorkerApp).onCreate()
        return server
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds: requests answer on io threads. */
    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Lets the posted clicks, scrolls and layouts run. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
