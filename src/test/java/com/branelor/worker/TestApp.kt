package com.branelor.worker

import android.os.Looper
import backend.BackendServer
import prefs.AppPreferencesHolder
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * A fresh start of the app against the local backend, for tests that run with
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`: before the application exists, [start] writes the
 * app's preferences file as the dev URL dialog (and, when signed in, the login screen) leaves it, so
 * WorkerApp.onCreate reads the setting as on a device. One server serves the whole test run: the app
 * builds Retrofit once per process, from the first setting it reads.
 */
object TestApp {
    /**
     * Port 0 lets the system pick a free port. The server is lazy, so it starts on first use, and
     * the same one serves every later test in this JVM.
     */
    val server: BackendServer by lazy { BackendServer.start(0) }

    /** The signed-in user's token, as the backend gave it at [start]. */
    var token: String? = null

    /** Writes the app's preferences; with [phone], that user is signed in as the login screen leaves it. */
    fun start(phone: String? = null, vararg prefs: Pair<String, Any>) {
        // Insertion order is kept. The sign-in values and then [prefs] go in later under the same
        // keys, so they override these defaults.
        val values = linkedMapOf<String, Any>("url_option" to "Dev", "dev_url" to server.baseUrl())
        // Cleared first, so a signed-out start never leaves an earlier test's token as [call]'s
        // default.
        token = null
        if (phone != null) {
            val loginBean = signIn(phone)
            token = loginBean["jwtToken"] as String
            values["KEY_USER_TOKEN"] = token!!
            values["KEY_LOGIN_BEAN"] = Gson().toJson(loginBean)
            values["USER_PHONE"] = phone
        }
        // The caller's pairs go in last, so they win over the URL and sign-in values by key.
        values.putAll(prefs)
        // A new process: nothing of an earlier test's session is in memory.
        app.devtools.ui.LoginHolder.token = null
        app.devtools.ui.LoginHolder.loginBean = null
        com.branelor.worker.manager.LoginManager.instance.started = false
        // Nulls the cached singleton by reflection, so the next getInstance reads the file written
        // below rather than the earlier test's values.
        AppPreferencesHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (com.blankj.utilcode.util.SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The file only takes effect if this is the directory the app reads its shared_prefs from.
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.branelor.worker-dataDir").toFile()
        val file = File(dataDir, "shared_prefs/spUtils.xml")
        file.parentFile!!.mkdirs()
        // Only Boolean and Long get typed entries; any other value, an Int included, is written as
        // a string. Escaping &, < and " keeps the login bean's JSON valid XML text.
        file.writeText(values.entries.joinToString("\n", "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n", "\n</map>\n") { (k, v) ->
            when (v) {
                is Boolean -> "<boolean name=\"$k\" value=\"$v\" />"
                is Long -> "<long name=\"$k\" value=\"$v\" />"
                else -> "<string name=\"$k\">${v.toString().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")}</string>"
            }
        })
    }

    /** Signs [phone] in on the backend by SMS code, as a user does on the login screens; answers the login payload. */
    @Suppress("UNCHECKED_CAST")
    fun signIn(phone: String): Map<String, Any?> {
        // The code is read back from the server's record below, so the SMS step only has to create
        // it.
        post("/workerapi/captcha/sendSmsCaptcha?phoneNumber=$phone", "")
        val answer = post("/workerapi/account/login", Gson().toJson(mapOf("phoneNumber" to phone, "verifyCode" to server.lastSms(phone))))
        // A reply without a "payload" object fails here with a cast exception.
        return (Gson().fromJson(answer, Map::class.java) as Map<String, Any?>)["payload"] as Map<String, Any?>
    }

    /**
     * No token: the sign-in requests are made signed out.
     */
    private fun post(path: String, json: String): String = call(path, json, null)

    /** The backend's answer to a GET, or a POST of [json], made as the signed-in user. */
    fun call(path: String, json: String? = null, token: String? = this.token): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        // The token alone is the whole Cookie header value.
        token?.let { connection.setRequestProperty("Cookie", it) }
        if (json != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // HttpURLConnection throws an IOException here for a status of 400 and up, so a server
        // error fails the test rather than returning its body.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Runs the main looper, its clock moving (delayed tasks run), until [condition] holds: requests run on RxJava's io
     * threads and deliver on the main looper.
     */
    fun await(condition: () -> Boolean) {
        // Ten seconds of real time. The looper's clock moves 50 ms each round, whatever the real
        // time.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Moving the looper clock lets delayed posts run, not just those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Gives the io threads real time to finish before the next round.
            Thread.sleep(10)
        }
    }
}
