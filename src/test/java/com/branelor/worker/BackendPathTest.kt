package com.branelor.worker

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.devtools.ui.LoginHolder
import app.dialog.CommonDialog
import app.mvvm.ResultObserver
import backend.BackendServer
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.CommonRepository
import com.branelor.worker.service.ICommonApiService
import com.branelor.worker.viewmodel.AccountViewModel
import com.branelor.worker.viewmodel.PersonInfoViewModel
import com.sun.net.httpserver.HttpServer
import net.garrobex.ApiClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferencesHolder
import java.net.InetSocketAddress
import kotlin.concurrent.thread

/**
 * The request path against the local backend, through the app's own view models and repositories.
 * The app is pointed at the server only through its own setting (see [TestApp]).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackendPathTest {

    /**
     * Read through TestApp on every use instead of being held in a field.
     */
    private val server get() = TestApp.server

    @Before
    fun startApp() {
        // Every test starts the app signed out. A test may start it again signed in.
        TestApp.start()
    }

    @Test
    fun smsLoginSendsTheTokenAndA401ClearsIt() {
        // Creating the application runs WorkerApp.onCreate, which reads the setting.
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.branelor.worker.application.WorkerApp", app.javaClass.name)
        assertEquals(server.baseUrl(), AppConfig.baseUrl)
        // Retrofit keeps the base URL with a trailing "/".
        assertEquals(server.baseUrl() + "/", ApiClient.retrofit!!.baseUrl().toString())

        // A screen, set up as the app's base activity sets up its view models: the activity is
        // their lifecycle owner.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val account = ViewModelProvider(activity).get(AccountViewModel::class.java)
        account.setLifecycleOwner(activity)
        account.init()
        val personInfo = ViewModelProvider(activity).get(PersonInfoViewModel::class.java)
        personInfo.setLifecycleOwner(activity)
        personInfo.init()

        // SMS code.
        val smsResults = collect(account.liveDataSendSmsCode)
        account.sendSmsCaptcha(PHONE)
        val sent = awaitNext(smsResults, 0)
        assertTrue(sent.isSuccess)
        assertEquals(true, sent.data.payload)
        // The code the server recorded for this number, as a phone would receive it.
        val code = server.lastSms(PHONE)
        assertNotNull(code)

        // A wrong code: the server's message arrives in the ApiResult.
        val loginResults = collect(account.liveDataLogin)
        // A wrong code that differs from the real one whatever the server chose.
        account.login(PHONE, if (code == "000000") "111111" else "000000")
        val refused = awaitNext(loginResults, 0)
        assertFalse(refused.isSuccess)
        assertEquals("验证码错误", refused.message)

        // The right code logs in.
        account.login(PHONE, code!!)
        // The second value of the same live data. Index 0 was the refusal.
        val loggedIn = awaitNext(loginResults, 1)
        assertTrue(loggedIn.isSuccess)
        val token = loggedIn.data.payload.jwtToken
        assertTrue(token.isNotEmpty())
        // Stored as the login screen's LoginSuccessAction stores it.
        LoginHolder.token = token
        AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", token, false)

        // The next call carries the token and returns this user's data.
        val mine = awaitNext(collect(personInfo.getPersonInfo()), 0)
        // The server's message is the assertion text, so a failure shows its reason.
        assertTrue(mine.message, mine.isSuccess)
        assertEquals(PHONE, mine.data.payload.phoneNumber)

        // The session ends on the server; a call with the ended token gets 401, and
        // RedirectInterceptor clears the stored token.
        val logoutResults = collect(account.liveDataLogout)
        account.logout()
        assertTrue(awaitNext(logoutResults, 0).isSuccess)
        val refusedInfo = awaitNext(collect(personInfo.getPersonInfo()), 0)
        assertFalse(refusedInfo.isSuccess)
        assertEquals(401, refusedInfo.errorBean.httpState)
        // The interceptor clears the token asynchronously, so the test waits for it.
        TestApp.await { LoginHolder.token == "" }
        assertEquals("", AppPreferencesHolder.getInstance().getString("KEY_USER_TOKEN", null))
        assertNotEquals(token, LoginHolder.token)
        // ...and starts the login flow, which falls back to the SMS login screen (no one-tap
        // sign-in here).
        TestApp.await {
            shadowOf(activity).peekNextStartedActivity()?.component?.className ==
                "com.branelor.worker.module.login.activity.LoginGetCodeActivity"
        }
    }

    @Test
    fun a503MessageShowsInADialogAndTheBodyStaysReadable() {
        // A running activity for the dialog to show over.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val message = "系统正在维护，预计今晚十点恢复，请稍后再试"
        val body = """{"code":"503","msg":"$message"}"""
        answering(503, body) { url ->
            assertEquals(body, getOffTheMainThread(url + "busy"))
            // The dialog is posted to the main thread, so the test waits for it.
            TestApp.await { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as CommonDialog
            assertTrue(dialog.isShowing)
            assertEquals(listOf<CharSequence>(message), dialog.contentList)
        }
    }

    @Test
    fun a302ToTheSiteRootKeepsTheSession() {
        // Signed in, so there is a session that the redirect could end.
        TestApp.start("13800138030")
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        answering(302, "", "Location" to "/") { url ->
            assertEquals("{}", getOffTheMainThread(url + "moved"))
            // Runs anything the interceptors posted before the token is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(TestApp.token, LoginHolder.token)
            assertEquals(TestApp.token, AppPreferencesHolder.getInstance().getString("KEY_USER_TOKEN", null))
        }
    }

    @Test
    fun a400WithAListBodyReachesTheFailureWithItsStatus() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        answering(400, """["版本号不能为空"]""") { url ->
            val service = ApiClient.retrofit!!.newBuilder().baseUrl(url).build().create(ICommonApiService::class.java)
            val failures = ArrayList<BaseErrorBean>()
            CommonRepository(activity.lifecycle).request(false, service.getNewAppVersion(), object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {}

                override fun onFailure(bean: BaseErrorBean) {
                    failures.add(bean)
                }
            })
            TestApp.await { failures.isNotEmpty() }
            // The status comes through even though the body is a JSON array, not the usual object.
            assertEquals(400, failures[0].httpState)
        }
    }

    /**
     * Runs [block] with the base URL of a local server for answers the backend never gives: every path but the root
     * gets [status], [body] and [headers]; the root gets 200 and {}.
     */
    private fun answering(status: Int, body: String, vararg headers: Pair<String, String>, block: (String) -> Unit) {
        // Port 0 makes the system pick a free port. Backlog 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val root = exchange.requestURI.path == "/"
            val bytes = (if (root) "{}" else body).toByteArray()
            if (!root) headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            // -1 sends no body, as for the empty 302. Otherwise the exact length is sent.
            exchange.sendResponseHeaders(if (root) 200 else status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            block("http://127.0.0.1:${server.address.port}/")
        } finally {
            // Stops at once, without waiting for open exchanges.
            server.stop(0)
        }
    }

    /** The body of a GET of [url] through the app's OkHttp client on a worker thread, as its calls run; or what it threw. */
    private fun getOffTheMainThread(url: String): String {
        var answer = ""
        // join waits for the answer. Work the interceptors post to the main looper stays queued
        // until the test idles it.
        thread {
            answer = runCatching {
                ApiClient.okHttpClient!!.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
            }.getOrElse { it.toString() }
        }.join()
        return answer
    }

    /** Every value the live data takes from now on. */
    private fun <T> collect(liveData: LiveData<T>): List<T> {
        val values = ArrayList<T>()
        // observeForever needs no lifecycle owner. The observer is never removed and lasts for the
        // test.
        liveData.observeForever { values.add(it) }
        return values
    }

    /** Waits for values[index]: requests run on RxJava's io threads and deliver on the main looper. */
    private fun <T> awaitNext(values: List<T>, index: Int): T {
        // The index counts every value since collect began, so a second result on the same live
        // data is index 1.
        TestApp.await { values.size > index }
        return values[index]
    }

    private companion object {
        const val PHONE = "13800138000"
    }
}
