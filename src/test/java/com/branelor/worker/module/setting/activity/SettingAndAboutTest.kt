/*
 * Tests the settings and about screens against the local backend, with a new worker signed in
 * before each test. The logout test registers a login listener, then checks that the session is
 * cleared in memory, in preferences and on the server. The close-account test expects a
 * confirmation only the first time. The about test changes the backend's stored app version
 * through reflection, then resumes the page to make it check again, and reads the agreement
 * intents it starts. Controllers are recorded so close can destroy them.
 */
package com.branelor.worker.module.setting.activity

import android.app.Activity
import android.view.View
import app.databinding.ActAboutBinding
import app.databinding.ActSettingBinding
import app.devtools.ui.LoginHolder
import app.dialog.CommonDialog
import backend.BackendServer
import com.branelor.worker.module.login.activity.LogoffSuccessActivity
import com.branelor.worker.TestApp
import com.branelor.worker.module.webview.ServiceProtocolWebViewActivity
import com.branelor.worker.router.LoginRouter
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferencesHolder
import router.Router

/** Settings (log out, close the account) and About (version, update dot, agreement pages). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingAndAboutTest {

    /**
     * Every controller built by the test, destroyed in close.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun signIn() {
        // The counter pads to four digits, so the tests sign in as 13922220000, 13922220001 and so
        // on, each a worker the backend has not seen.
        TestApp.start("1392222" + String.format("%04d", users++))
    }

    @After
    fun close() {
        controllers.forEach { runCatching { it.destroy() } }
    }

    @Test
    fun logOutEndsTheSessionAndTellsTheLoginListeners() {
        var loggedOut = false
        val listener = object : LoginRouter {
            override fun login() {}
            override fun logout() {
                loggedOut = true
            }
        }
        Router.instance.register(listener)
        val token = AppPreferencesHolder.getInstance().getString("KEY_USER_TOKEN", null)!!
        val setting = start(SettingActivity::class.java)

        (setting.binding as ActSettingBinding).accountCloseText.performClick()
        // tv_left is the button that confirms in this dialog.
        leftButtonOf(ShadowDialog.getLatestDialog() as CommonDialog).performClick()
        TestApp.await { setting.isFinishing }
        Router.instance.unregister(listener)

        // Both the in-memory token and the bean are cleared, not just the stored copies.
        assertEquals("", LoginHolder.token)
        assertNull(LoginHolder.loginBean)
        // The default x tells a key set to an empty string apart from one that was removed.
        assertEquals("", AppPreferencesHolder.getInstance().getString("KEY_USER_TOKEN", "x"))
        assertEquals("", AppPreferencesHolder.getInstance().getString("KEY_LOGIN_BEAN", "x"))
        assertTrue(loggedOut)
        // The old token is sent as the Cookie header, and a 401 shows the server no longer accepts
        // it.
        val closed = URL(TestApp.server.baseUrl() + "/workerapi/account/accountHasClosed").openConnection() as HttpURLConnection
        closed.setRequestProperty("Cookie", token)
        assertEquals(401, closed.responseCode)
    }

    @Test
    fun closeAccountConfirmsThenShowsTheClosedPageAndOnlyThePageOnceClosed() {
        val setting = start(SettingActivity::class.java)
        val row = setting.binding.listLayout

        row.performClick()
        var confirm: CommonDialog? = null
        // The dialog may appear after a backend answer, so the test waits until a shown
        // CommonDialog exists.
        TestApp.await { confirm = ShadowDialog.getLatestDialog() as? CommonDialog; confirm?.isShowing == true }
        assertEquals(setting.getString(2131820873), confirm!!.contentList[0].toString())
        leftButtonOf(confirm!!).performClick()
        assertEquals(LogoffSuccessActivity::class.java.name, awaitStarted(setting).component!!.className)

        // already closed: the closed page at once, no confirmation
        ShadowDialog.reset()
        row.performClick()
        assertEquals(LogoffSuccessActivity::class.java.name, awaitStarted(setting).component!!.className)
        // The account is now closed, so the second click goes straight to the closed page with no
        // confirmation.
        assertTrue(ShadowDialog.getShownDialogs().none { it is CommonDialog })
    }

    @Test
    fun aboutShowsTheVersionTheUpdateDotAndBothAgreementPages() {
        val controller = Robolectric.buildActivity(AboutActivity::class.java).also { controllers.add(it) }
        val about = controller.setup().get()
        val binding = about.binding as ActAboutBinding
        // The version text is the resource formatted with 1.0.0.
        assertEquals(about.getString(2131820573, "1.0.0"), binding.versionText!!.text.toString())
        // the backend's version code is the installed one: no dot
        TestApp.await { binding.updateHintText!!.visibility == View.INVISIBLE }

        // a newer version code on the backend: the dot on the next visit
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(TestApp.server)
        val data = store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store) as JsonObject
        // Version code 2 is above the installed one, so the next check shows the dot.
        data.getAsJsonObject("appVersion").addProperty("versionCode", 2)
        // Pausing and resuming makes the page ask the backend again.
        controller.pause().resume()
        TestApp.await { binding.updateHintText!!.visibility == View.VISIBLE }

        binding.serviceProtocolLayout.performClick()
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals(ServiceProtocolWebViewActivity::class.java.name, agreement.component!!.className)
        // The agreement page uses type=2 in its URL and the privacy page uses type=3.
        assertTrue(agreement.getStringExtra("intent_url")!!.endsWith("/workerapi/agreementPolicy/getAgreementPolicyContent?type=2"))
        assertEquals(about.getString(2131820578), agreement.getStringExtra("name"))
        binding.privacyLayout.performClick()
        val privacy = shadowOf(about).nextStartedActivity
        assertTrue(privacy.getStringExtra("intent_url")!!.endsWith("/workerapi/agreementPolicy/getAgreementPolicyContent?type=3"))
        assertEquals(about.getString(2131820577), privacy.getStringExtra("name"))
    }

    private fun leftButtonOf(dialog: CommonDialog): View = dialog.findViewById(com.branelor.basic_core.R.id.tv_left)!!

    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).also { controllers.add(it) }.setup().get()

    private fun awaitStarted(activity: Activity): android.content.Intent {
        var intent: android.content.Intent? = null
        TestApp.await {
            // Falls back to the application's started activities, as some starts may go through
            // the application context.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /**
     * Held in the companion object because JUnit builds a new instance per test, so the count
     * continues across the run.
     */
    private companion object {
        /** Each test signs a new worker in: the backend serves the whole run. */
        var users = 0
    }
}
