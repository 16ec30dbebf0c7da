/*
 * Checks the agreement gate that SplashActivity shows on first start, run under Robolectric. Each
 * test builds the activity with setup() and then reads three things: the binding's views, the
 * latest CommonDialog from ShadowDialog, and the next intent the activity started. clickLink fires
 * a ClickableSpan straight from the Spanned text, for both the header links and the privacy
 * dialog's content. The agree path runs the main looper before it checks the "KEY_WELCOME"
 * preference and the start of MainActivity. The last test seeds that flag through TestApp.start,
 * so setup() alone passes the gate.
 */
package com.branelor.worker.module.splash

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.dialog.CommonDialog
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.webview.ServiceProtocolWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferencesHolder

/** The agreement gate on the launcher screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashActivityTest {

    /**
     * A getter, so each read goes back to AppPreferencesHolder and sees the preferences
     * TestApp.start prepared for the current test.
     */
    private val prefs get() = AppPreferencesHolder.getInstance().sharedPreferences

    @Before
    fun freshInstall() {
        // Every test starts from TestApp.start() with no arguments. A test that needs a stored
        // flag calls start again and passes the flag.
        TestApp.start()
    }

    private fun clickLink(view: TextView, linkText: String, text: Spanned = view.text as Spanned) {
        // This is where linkText first occurs. If it is absent, indexOf gives -1, no span starts
        // there, and first throws NoSuchElementException instead of clicking the wrong span.
        val start = text.indexOf(linkText)
        // All ClickableSpans are fetched and the one whose start matches is chosen. text defaults
        // to the view's own text, but a dialog's content can be passed in its place.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.getSpanStart(it) == start }
            .onClick(view)
    }

    @Test
    fun firstStartShowsTheAgreementWhoseLinksOpenTheAgreementPages() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.binding.headerLayout.visibility)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Each link starts ServiceProtocolWebViewActivity with the URL in "intent_url" and the
        // title in "name", the two extras that page reads.
        clickLink(activity.binding.valueView, activity.getString(R.string.splash_link_user_agreement))
        var page = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceProtocolWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(AppConfig.serviceProtocolUrl, page.getStringExtra("intent_url"))
        assertEquals(activity.getString(R.string.page_title_service_protocol), page.getStringExtra("name"))

        clickLink(activity.binding.dateView, activity.getString(R.string.splash_link_privacy_policy))
        page = shadowOf(activity).nextStartedActivity
        assertEquals(AppConfig.privacyPolicyUrl, page.getStringExtra("intent_url"))
        assertEquals(activity.getString(R.string.page_title_privacy_policy), page.getStringExtra("name"))
    }

    @Test
    fun agreeingInThePrivacyDialogRecordsItAndOpensMain() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // amountView opens the privacy dialog rather than agreeing directly.
        activity.binding.amountView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(dialog.isShowing)
        // the privacy dialog's own links: the user agreement span opens the user agreement
        clickLink(activity.binding.valueView, activity.getString(R.string.welcome_content3), dialog.contentList[0] as Spanned)
        assertEquals(AppConfig.serviceProtocolUrl, shadowOf(activity).nextStartedActivity.getStringExtra("intent_url"))

        // tv_right is the agree button of this CommonDialog.
        dialog.findViewById<View>(com.branelor.basic_core.R.id.tv_right)!!.performClick()
        // Runs the tasks the click queued on the main looper, so the preference write and the
        // start of MainActivity have happened before the checks below.
        ShadowLooper.idleMainLooper()

        assertTrue(prefs.getBoolean("KEY_WELCOME", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        activity.binding.amountView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        // tv_left refuses. Nothing is idled here, because finishing is checked straight away and
        // must not depend on queued work.
        dialog.findViewById<View>(com.branelor.basic_core.R.id.tv_left)!!.performClick()

        assertTrue(activity.isFinishing)
        assertFalse(prefs.getBoolean("KEY_WELCOME", false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterStartGoesStraightToMain() {
        // With "KEY_WELCOME" already true, setup() starts MainActivity and finishes the splash
        // without any click.
        TestApp.start(null, "KEY_WELCOME" to true)

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
