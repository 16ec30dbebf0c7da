package com.branelor.worker.module.work.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.devtools.ui.LoginHolder
import app.dialog.CommonDialog
import app.resume.observers.WorkListFragment
import backend.BackendServer
import com.branelor.worker.R
import com.branelor.worker.application.WorkerApp
import com.branelor.worker.bean.WorkEnrollListBean
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferencesHolder
import net.garrobex.ApiClient
import java.net.HttpURLConnection
import java.net.URL

/** The work list tab, the order detail, enrolling and cancelling, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class WorkFlowTest {

    private lateinit var server: BackendServer
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun signIn() {
        // the app reaches the local backend through its own setting, applied as at process start
        server = BackendServer.start(0)
        AppPreferencesHolder.getInstance().sharedPreferences.edit()
            .putString("url_option", "Dev").putString("dev_url", server.baseUrl()).commit()
        ApiClient.retrofit = null
        (RuntimeEnvironment.getApplication() as WorkerApp).onCreate()
        post("/workerapi/captcha/sendSmsCaptcha?phoneNumber=$PHONE", "")
        val login = post("/workerapi/account/login", """{"phoneNumber":"$PHONE","verifyCode":"${server.lastSms(PHONE)}"}""")
        val token = Regex("\"jwtToken\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        LoginHolder.token = token
        AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", token, true)
    }

    @After
    fun close() {
        controllers.forEach { runCatching { it.destroy() } }
        server.stop()
    }

    @Test
    fun signedInListPagesTenAtATimeAndAShortPageEndsLoadMore() {
        val main = start(MainActivity::class.java, null)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<WorkListFragment>().first()
        PickerBackend.await { fragment.adapter.data.size == 10 }
        val refresh = fragment.binding.refreshLayout
        assertFalse(fragment.adapter.hasFooterLayout())

        // the 13 open orders: the second page has 3, which ends the list with its footer
        assertTrue(refresh.autoLoadMore())
        PickerBackend.await { fragment.adapter.data.size == 13 }
        PickerBackend.settle()
        assertTrue(fragment.adapter.hasFooterLayout())
        assertFalse(refresh.autoLoadMore())

        // a tap on an order opens its detail
        PickerBackend.settle()
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted(main)
        assertEquals(WorkDetailActivity::class.java.name, intent.component!!.className)
        assertEquals((fragment.adapter.data[0] as com.branelor.worker.bean.WorkListBean.Payload.Bean).id, intent.getStringExtra("orderId"))
    }

    @Test
    fun enrolShowsInTheListAndCancelByRecordShowsCancelled() {
        post("/workerapi/worker/resume/saveResume", """{"realName":"张三丰","workTypeList":[{"workTypeId":1001}]}""")
        val detail = openDetail(Intent().putExtra("orderId", ORDER))
        val shown = detail.binding
        assertEquals("商品房主体木工", shown.countView.text.toString())
        assertEquals("380元/天", shown.salaryView.text.toString())
        assertEquals("三年以上经验", shown.positionView.text.toString())
        assertEquals("138******01", shown.phoneView.text.toString())
        assertEquals(detail.getString(R.string.recruit), shown.companyView.text.toString())

        // enrol: the confirm dialog, then the success page
        shown.companyView.performClick()
        PickerBackend.await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.rightText == detail.getString(R.string.enroll_work_dialog_button) }
        rightButton()
        PickerBackend.await { shadowOf(detail).peekNextStartedActivity() != null }
        val successIntent = nextStarted(detail)
        assertEquals(EnrollWorkActivity::class.java.name, successIntent.component!!.className)

        // the success page opens the enrolled list, which shows the order with its date
        val success = start(EnrollWorkActivity::class.java, successIntent)
        success.binding.titleView.performClick()
        assertTrue(success.isFinishing)
        val list = start(EnrollWorkListActivity::class.java, nextStarted(success))
        PickerBackend.await { list.adapter.data.size == 1 }
        PickerBackend.settle()
        val record = list.adapter.data[0] as WorkEnrollListBean.Payload.WorkRecord
        assertEquals(ORDER, record.orderId)
        assertEquals(100, record.applyStatus)

        // a tap opens the detail by record, which shows the enrolled state; cancel shows it cancelled
        list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val byRecord = nextStarted(list)
        assertEquals(record.id, byRecord.getStringExtra("workRecordId"))
        val enrolled = openDetail(byRecord)
        assertEquals(enrolled.getString(R.string.registration), enrolled.binding.companyView.text.toString())
        enrolled.binding.companyView.performClick()
        rightButton()
        PickerBackend.await { enrolled.binding.favoriteButton.visibility == View.VISIBLE }
        assertEquals(2131623972, shadowOf(enrolled.binding.favoriteButton.background).createdFromResId)
        assertTrue(get("/workerapi/projectWorker/getApplyOrderListPage?page=1&pageSize=10").contains("\"applyStatus\":999"))
    }

    @Test
    fun enrolWithoutResumeOffersTheEditor() {
        val detail = openDetail(Intent().putExtra("orderId", ORDER))
        detail.binding.companyView.performClick()
        PickerBackend.await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.rightText == detail.getString(R.string.resume_edit_dialog_confirm) }
        rightButton()
        assertEquals(ResumeEditOneActivity::class.java.name, nextStarted(detail).component!!.className)
    }

    private fun openDetail(extras: Intent): WorkDetailActivity {
        val detail = start(WorkDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity::class.java).putExtras(extras))
        PickerBackend.await { detail.workDetail != null }
        PickerBackend.settle()
        return detail
    }

    private fun rightButton() {
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<View>(R.id.tv_right)!!.performClick()
        PickerBackend.settle()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
        controllers.add(controller)
        val activity = controller.setup().get()
        PickerBackend.settle()
        return activity
    }

    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    private fun post(path: String, json: String) = call(path, "POST", json)

    private fun get(path: String) = call(path, "GET", null)

    private fun call(path: String, method: String, json: String?): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        LoginHolder.token?.let { connection.setRequestProperty("Cookie", it) }
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    private companion object {
        const val PHONE = "13800138001"
        const val ORDER = "1001"
    }
}
