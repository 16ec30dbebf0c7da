package com.branelor.worker.module.report

import android.os.Looper
import app.devtools.ui.LoginHolder
import backend.BackendServer
import com.branelor.worker.application.WorkerApp
import net.garrobex.ApiClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferencesHolder
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The local backend, reached through the app's own dev-URL setting (applied as at process start), and a signed-in
 * worker as the login screen leaves one: the token in LoginHolder and in the preferences.
 */
object SessionBackend {

    private const val PHONE = "13922220000"

    fun startSignedIn(): BackendServer {
        val server = BackendServer.start(0)
        AppPreferencesHolder.getInstance().sharedPreferences.edit()
            .putString("url_option", "Dev").putString("dev_url", server.baseUrl()).commit()
        ApiClient.retrofit = null
        (RuntimeEnvironment.getApplication() as WorkerApp).onCreate()
        LoginHolder.token = null
        call(server, "/workerapi/captcha/sendSmsCaptcha?phoneNumber=$PHONE", "POST", "")
        val login = call(server, "/workerapi/account/login", "POST",
            """{"phoneNumber":"$PHONE","verifyCode":"${server.lastSms(PHONE)}"}""")
        val token = Regex("\"jwtToken\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        LoginHolder.token = token
        AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", token, true)
        return server
    }

    /** The HTTP status of a GET made with this token. */
    fun status(server: BackendServer, path: String, token: String): Int {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", token)
        return connection.responseCode
    }

    private fun call(server: BackendServer, path: String, method: String, json: String): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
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
