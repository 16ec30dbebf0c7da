package com.branelor.worker.module.report

import android.os.Looper
import backend.BackendServer
import com.branelor.worker.TestApp
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The local backend, reached through the app's own dev-URL setting, and a signed-in worker as the login screen
 * leaves one (see [TestApp]); each call signs a new worker in.
 */
object SessionBackend {

    private var users = 0

    fun startSignedIn(): BackendServer {
        TestApp.start("1392222" + String.format("%04d", users++))
        return TestApp.server
    }

    /** The HTTP status of a GET made with this token. */
    fun status(server: BackendServer, path: String, token: String): Int {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", token)
        return connection.responseCode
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
}
