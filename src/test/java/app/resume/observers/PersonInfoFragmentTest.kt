/*
 * Drives MainActivity's my-center tab against the local backend. Each test first writes the app's
 * preferences with TestApp.start, either signed out or signed in for a phone number. myCenter then
 * builds the activity, taps the tab and returns its PersonInfoFragment, and the assertions read
 * that fragment's binding after TestApp.await has let backend answers land on the main looper.
 * open taps a row and reports the class name of the activity it started. controller is shared by
 * myCenter and close, so every test must call myCenter before it ends.
 */
package app.resume.observers

import android.content.Intent
import android.view.View
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.login.activity.LoginGetCodeActivity
import com.branelor.worker.module.report.ReportRecordActivity
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity
import com.branelor.worker.module.setting.activity.AboutActivity
import com.branelor.worker.module.setting.activity.SettingActivity
import com.branelor.worker.module.work.activity.EnrollWorkListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** The my-center tab: signed out, signed in with the user's data and counts, and its entries. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonInfoFragmentTest {

    /**
     * Set only by myCenter; being lateinit, close throws if a test never called it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun close() {
        // Takes the activity through to destroyed so each test starts from a new MainActivity.
        controller.destroy()
    }

    private fun myCenter(): PersonInfoFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.tabMainMyCenter.performClick()
        // The condition is already true, so this runs exactly one 50 ms slice of the main looper,
        // letting the tab switch settle before the fragments are read.
        TestApp.await { true }
        // first() throws NoSuchElementException if the tab tap did not add a PersonInfoFragment.
        return controller.get().supportFragmentManager.fragments.filterIsInstance<PersonInfoFragment>().first()
    }

    /** Taps the row that holds the view [id]; answers the screen it opens. */
    private fun open(fragment: PersonInfoFragment, id: Int): String {
        (fragment.requireView().findViewById<View>(id)!!.parent as View).performClick()
        // Assigned inside the polling lambda, hence a nullable var.
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so consecutive open calls each see
        // only the activity their own tap started.
        TestApp.await { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        // Only an explicit intent has a component; the !! calls throw if the row started something
        // else.
        return intent!!.component!!.className
    }

    @Test
    fun signedOutAnEntryStartsSignIn() {
        // No phone, so the preferences hold only the dev URL and no token: the fragment shows its
        // signed-out state.
        TestApp.start()
        val fragment = myCenter()
        assertEquals(fragment.getString(R.string.no_login), fragment.binding.nicknameText.text.toString())
        assertEquals(View.GONE, fragment.binding.phoneText.visibility)
        // the one-tap check reports "not available" here, so the SMS sign-in page opens
        assertEquals(LoginGetCodeActivity::class.java.name, open(fragment, R.id.report))
    }

    @Test
    fun signedInShowsTheUserAndCountsRefreshedOnReturnAndEachEntryOpensItsScreen() {
        // Signs this phone in on the backend by SMS code and stores its token before the
        // application is created.
        TestApp.start("13900002001")
        val fragment = myCenter()
        val shown = fragment.binding
        // The nickname arrives by an asynchronous request, so the test waits for it rather than
        // asserting at once.
        TestApp.await { shown.nicknameText.text.toString() == "工友2001" }
        assertEquals("13900002001", shown.phoneText.text.toString())
        assertEquals(View.VISIBLE, shown.noResumeText.visibility) // no resume yet
        assertEquals(fragment.getString(R.string.resume_record, "0"), shown.enrollRecordText.text.toString())
        assertEquals(View.GONE, shown.newVersionText.visibility) // no newer version

        // a resume and an enrolment: the counts show when the tab is visible again
        TestApp.call("/workerapi/worker/resume/saveResume", """{"realName":"张三丰","workTypeList":[{"workTypeId":1001}]}""")
        // Posts as the signed-in user, with TestApp's token sent as the Cookie header.
        TestApp.call("/workerapi/order/applyOrderForWorker", """{"orderId":"1001"}""")
        // Pausing and resuming makes the tab visible again, which is when the counts refresh; the
        // fragment and its binding in shown stay the same.
        controller.pause().resume()
        // The single enrolment above turns the formatted count from "0" to "1".
        TestApp.await { shown.enrollRecordText.text.toString() == fragment.getString(R.string.resume_record, "1") }
        assertEquals(View.GONE, shown.noResumeText.visibility)
        assertEquals(fragment.getString(R.string.report_record, "0"), shown.reportRecordText.text.toString())

        // open consumes each started intent, so every row's assertion checks only the screen that
        // row opened.
        assertEquals(ResumeDisplayActivity::class.java.name, open(fragment, R.id.profile))
        assertEquals(EnrollWorkListActivity::class.java.name, open(fragment, R.id.enroll))
        assertEquals(ReportRecordActivity::class.java.name, open(fragment, R.id.report))
        assertEquals(AboutActivity::class.java.name, open(fragment, R.id.about))
        assertEquals(SettingActivity::class.java.name, open(fragment, R.id.setting))
    }

    @Test
    fun theNewVersionDotShowsWhenTheBackendOffersANewerVersionThanTheAppSends() {
        // Versions are compared on this user's first load of the tab, so the version is changed
        // before myCenter runs.
        TestApp.start("13900002002")
        val app = RuntimeEnvironment.getApplication()
        // the backend offers 1.0.0 (data.json); this install is older
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.9"
        // The fragment's binding is captured once; the visibility checks read it after the async
        // loads.
        val shown = myCenter().binding
        // The nickname showing serves as the signal that the tab's backend calls have been
        // answered.
        TestApp.await { shown.nicknameText.text.toString() == "工友2002" }
        assertEquals(View.VISIBLE, shown.newVersionText.visibility)
    }
}
