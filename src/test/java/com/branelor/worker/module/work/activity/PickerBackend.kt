package com.branelor.worker.module.work.activity

import android.os.Looper
import backend.BackendServer
import net.garrobex.ApiClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The local backend for the picker tests, reached only through the app's own setting: before the
 * (lazily created) application exists, url_option=Dev and dev_url are written into its preferences
 * file, as the dev URL dialog leaves them before the process restarts. Retrofit is built once per
 * process, and a Robolectric run keeps statics between tests, so a fresh process is one without it.
 */
object PickerBackend {

    fun start(): BackendServer {
        val server = BackendServer.start(0)
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.branelor.worker-dataDir").toFile()
        val prefs = File(dataDir, "shared_prefs/spUtils.xml")
        prefs.parentFile!!.mkdirs()
        prefs.writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "<string name=\"url_option\">Dev</string>\n" +
                "<string name=\"dev_url\">${server.baseUrl()}</string>\n</map>\n"
        )
        ApiClient.retrofit = null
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
