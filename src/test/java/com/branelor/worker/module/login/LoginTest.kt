/*
 * Drives the SMS login screens and the account-closed page through Robolectric, with the app
 * pointed at a local backend, and reads results from toasts, started intents, stored preferences
 * and the backend's record of sent codes. Code-page tests go through codePage, which requests a
 * code on the phone page and then builds the code page from the intent that page started, so the
 * phone extra arrives as it would in the app. The dev-dialog tests change the stored backend
 * choice, and one of them puts the Dev option and the local URL back afterwards so later tests
 * still reach the local server. Saving in that dialog ends the process, so it runs inside
 * refusingExit.
 */
package com.branelor.worker.module.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.databinding.LogoffSuccessActivityBinding
import app.devtools.ui.LoginHolder
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.login.activity.LoginGetCodeActivity
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity
import com.branelor.worker.module.login.activity.LogoffSuccessActivity
import com.branelor.worker.router.LoginRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferencesHolder
import router.Router
import java.security.Permission
import java.time.Duration

/** SMS login: the phone page, the code page, the dev URL dialog, and the account-closed page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {

    /**
     * A getter, so each use reads TestApp.server at that moment rather than a value fixed when the
     * test instance was built.
     */
    private val server get() = TestApp.server

    @Before
    fun signedOut() {
        // the app is pointed at the local backend through its own setting
        TestApp.start()
    }

    @Test
    fun shortPhoneIsRefused() {
        val activity = Robolectric.buildActivity(LoginGetCodeActivity::class.java).setup().get()
        activity.binding.agreeCheck.performClick()
        // Ten digits, one fewer than the phones the other tests accept; agreeing first leaves the
        // number as the only reason for refusal.
        activity.binding.phoneEdit.setText("1380013800")
        activity.binding.getCodeButton.performClick()
        // Gives any request time to be posted and answered before the checks; with no code sent,
        // lastSms for this phone stays null.
        idle(500)

        assertEquals(activity.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(server.lastSms("1380013800"))
    }

    @Test
    fun codeIsRequestedAfterAgreeingAndTheCodePageOpensWithThePhone() {
        val activity = Robolectric.buildActivity(LoginGetCodeActivity::class.java).setup().get()
        val phone = "13800138001"
        activity.binding.phoneEdit.setText(phone)
        // This first click is made before agreeing, so it must only reveal the tip.
        activity.binding.getCodeButton.performClick()
        // not agreed yet: the tip shows and nothing is sent
        assertEquals(View.VISIBLE, activity.binding.agreeTipLayout.visibility)
        idle(500)
        assertNull(server.lastSms(phone))

        activity.binding.agreeCheck.performClick()
        assertEquals(View.GONE, activity.binding.agreeTipLayout.visibility)
        activity.binding.getCodeButton.performClick()
        // peek leaves the intent queued, so the nextStartedActivity call below still receives it;
        // the start follows the backend round trip, so it is awaited and not checked at once.
        TestApp.await { shadowOf(activity).peekNextStartedActivity() != null }

        // nextStartedActivity removes the intent from the queue, so a later check sees only newer
        // starts.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginVerifyCodeActivity::class.java.name, intent.component!!.className)
        assertEquals(phone, intent.getStringExtra("phone"))
        assertEquals(activity.getString(R.string.login_sms_sent), ShadowToast.getTextOfLatestToast())
        assertNotNull(server.lastSms(phone))
    }

    @Test
    fun theSentCodeLogsInStoresTheTokenAndOpensMain() {
        // A one-slot array the listener increments, so the test can check that login was reported
        // exactly once.
        val logins = intArrayOf(0)
        val listener = object : LoginRouter {
            override fun login() {
                logins[0]++
            }

            override fun logout() {}
        }
        // The router is reached statically and outlives the test, so the finally block removes the
        // listener even if an assertion fails.
        Router.instance.register(listener)
        try {
            val phone = "13800138002"
            val page = codePage(phone)
            // No button is pressed: entering the code the backend recorded for this phone is
            // enough to start verification.
            page.binding.verifyCodeView.etVerifyCode.setText(server.lastSms(phone))
            TestApp.await { shadowOf(page).peekNextStartedActivity() != null }

            assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
            assertNotNull(LoginHolder.token)
            // The token in memory and the one persisted under KEY_USER_TOKEN must match, and the
            // stored login bean must mention the phone.
            assertEquals(LoginHolder.token, AppPreferencesHolder.getInstance().getString("KEY_USER_TOKEN", null))
            assertTrue(AppPreferencesHolder.getInstance().getString("KEY_LOGIN_BEAN", "")!!.contains(phone))
            assertEquals(1, logins[0])
            // Login closes the code page after opening MainActivity.
            assertTrue(page.isFinishing)
        } finally {
            Router.instance.unregister(listener)
        }
    }

    @Test
    fun aWrongCodeClearsTheInputAndShowsTheMessage() {
        val phone = "13800138003"
        val page = codePage(phone)
        // Picks a code that cannot match: if the sent code is 000000 the entry is 111111,
        // otherwise it is 000000.
        val wrong = if (server.lastSms(phone) == "000000") "111111" else "000000"
        page.binding.verifyCodeView.etVerifyCode.setText(wrong)
        // The page clears the field on a rejected code, so an empty field marks the end of the
        // round trip.
        TestApp.await { page.binding.verifyCodeView.etVerifyCode.text.isEmpty() }

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)
    }

    @Test
    fun elevenQuickTapsOpenTheDevDialogWhichSavesTheBackend() {
        val activity = Robolectric.buildActivity(LoginGetCodeActivity::class.java).setup().get()
        // The clock does not move between these clicks, so all eleven count as quick; ten are not
        // enough to open the dialog.
        repeat(10) { activity.binding.devConfigButton.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        activity.binding.devConfigButton.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val options = activity.resources.getTextArray(R.array.spinner_url_option).map { it.toString() }
        val spinner = dialog.findViewById<Spinner>(R.id.dev_setting_url_option)!!
        // Dev is selected because the test setup leaves url_option at Dev, the same value the
        // finally block below restores.
        assertEquals("Dev", spinner.selectedItem)
        spinner.setSelection(options.indexOf("Test"))
        dialog.findViewById<EditText>(R.id.dev_setting_url)!!.setText("http://127.0.0.1:8123")
        val prefs = AppPreferencesHolder.getInstance()
        try {
            // saving ends the process (System.exit): refuse the exit so the test JVM carries on
            refusingExit {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle(100)
            }

            assertEquals("Test", prefs.getString("url_option", null))
            assertEquals("http://127.0.0.1:8123", prefs.getString("dev_url", null))
            // Robolectric's ShadowProcess records the kill of the app's own pid instead of
            // performing it.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        } finally {
            // Restores the Dev option and the local server URL so later tests in the same run
            // still reach the local backend.
            prefs.put("url_option", "Dev", true)
            prefs.put("dev_url", server.baseUrl(), true)
        }
    }

    @Test
    fun theAccountClosedPageButtonClosesIt() {
        val activity = Robolectric.buildActivity(LogoffSuccessActivity::class.java).setup().get()
        (activity.binding as LogoffSuccessActivityBinding).logoffButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDevDialogShowsProductForAStoredOptionItDoesNotList() {
        val activity = Robolectric.buildActivity(LoginGetCodeActivity::class.java).setup().get()
        // an option the list lacks: WorkerApp uses the production server for it
        AppPreferencesHolder.getInstance().put("url_option", "Staging", true)
        // Eleven clicks in one go open the dialog here as well.
        repeat(11) { activity.binding.devConfigButton.performClick() }
        idle(100)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Product", dialog.findViewById<Spinner>(R.id.dev_setting_url_option)!!.selectedItem)
    }

    /** Requests a code for the phone on the phone page and opens the code page as the app does. */
    private fun codePage(phone: String): LoginVerifyCodeActivity {
        val getCode = Robolectric.buildActivity(LoginGetCodeActivity::class.java).setup().get()
        getCode.binding.agreeCheck.performClick()
        getCode.binding.phoneEdit.setText(phone)
        getCode.binding.getCodeButton.performClick()
        TestApp.await { shadowOf(getCode).peekNextStartedActivity() != null }
        // Building the code page from the started intent hands it the phone extra exactly as the
        // phone page set it.
        val page = Robolectric.buildActivity(LoginVerifyCodeActivity::class.java, shadowOf(getCode).nextStartedActivity)
            .setup().get()
        idle(200)
        return page
    }

    private fun idle(millis: Long) {
        // Advances the main looper's clock by the given time and runs every task posted or delayed
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    @Suppress("DEPRECATION", "removal")
    private fun refusingExit(block: () -> Unit) {
        // The previous manager is kept so the finally block can put it back even when block
        // throws.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so the test can go on working while this
            // manager is installed.
            override fun checkPermission(perm: Permission) {}

            override fun checkExit(status: Int) {
                // Turns System.exit into an exception, which the catch below swallows; the code
                // after the exit call inside block does not run.
                throw SecurityException("exit $status")
            }
        })
        try {
            block()
        } catch (refused: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
    }
}
