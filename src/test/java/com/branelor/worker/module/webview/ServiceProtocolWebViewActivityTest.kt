/*
 * Opens ServiceProtocolWebViewActivity the way the splash links do, with "intent_url" and "name"
 * extras, and checks the title, the loaded URL and back handling. The activity's webView wraps a
 * platform WebView. find walks the view tree depth first to reach it, so that ShadowWebView can
 * report lastLoadedUrl and goBackInvocations. History entries are pushed by hand because no page
 * is actually rendered. An empty URL must raise a toast and finish the page.
 */
package com.branelor.worker.module.webview

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.branelor.worker.R
import com.branelor.worker.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import per.goweii.actionbarex.common.ActionBarCommon

/** The agreement pages: the page from the URL with its title; back goes back in the page, then closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceProtocolWebViewActivityTest {

    @Before
    fun start() {
        TestApp.start()
    }

    /**
     * Callers pass only extras. setClass makes the intent explicit for this activity, and setup()
     * takes it through to resumed.
     */
    private fun open(intent: Intent): ServiceProtocolWebViewActivity =
        Robolectric.buildActivity(ServiceProtocolWebViewActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), ServiceProtocolWebViewActivity::class.java)).setup().get()

    /** The platform web view that the X5 web view shows the page in. */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    @Test
    fun showsThePageWithItsTitleAndBackGoesBackInThePageThenCloses() {
        // The URL points at TestApp's local server, so the URL the page loads is a known string.
        val url = TestApp.server.baseUrl() + "/workerapi/agreementPolicy/getAgreementPolicyContent?type=3"
        val page = open(Intent().putExtra("intent_url", url).putExtra("name", "《隐私政策》"))
        val actionBar = page.findViewById<ActionBarCommon>(R.id.actionBar)!!
        // The title is shown without the surrounding 《》 brackets that were passed in "name".
        assertEquals("隐私政策", actionBar.titleTextView.text.toString())
        val web = shadowOf(find(page.webView, WebView::class.java)!!)
        assertEquals(url, web.lastLoadedUrl)

        // a link was followed: back returns to the page first, then closes
        web.pushEntryToHistory(url)
        // With two entries the web view can go back once, so the first back click calls goBack
        // instead of closing the page.
        web.pushEntryToHistory("$url#terms")
        // The back control is taken as the first ImageView found in the action bar, in child
        // order.
        val back = find(actionBar, ImageView::class.java)!!
        back.performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(page.isFinishing)
        // After the one step back there is no earlier entry, so this click finishes the activity.
        back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun anEmptyUrlShowsTheToastAndCloses() {
        val page = open(Intent().putExtra("intent_url", ""))
        // The expected text is the string the activity itself resolves for this resource id,
        // compared with the latest toast.
        assertEquals(page.getString(2131820926), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
