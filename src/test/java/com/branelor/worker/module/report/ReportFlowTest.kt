/*
 * Runs the violation-report flow end to end against the local backend. The flow goes from an
 * order's detail page to the new-report screen, through the picture picker and upload, then
 * submission, the report list and the report detail. It ends back at the order, whose report entry
 * then opens the saved report. Each activity is built through start, which records its controller
 * so close can destroy them all after the test. Intents are taken with awaitStarted, which
 * consumes the next started intent once one appears. A third test checks that a failed load-more
 * leaves the second page still available after signing in again.
 */
package com.branelor.worker.module.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.devtools.ui.LoginHolder
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.bean.ReportRecordBean
import com.branelor.worker.module.work.activity.WorkDetailActivity
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Report an order from its detail page, then the report list, the report detail and the order's report entry. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportFlowTest {

    /**
     * Every controller built by start, so the After method can destroy each activity the test
     * created.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun signIn() {
        TestApp.start("13922221000")
    }

    @After
    fun close() {
        // runCatching lets a failure while destroying one activity not stop the rest from being
        // destroyed.
        controllers.forEach { runCatching { it.destroy() } }
    }

    @Test
    fun reportAnOrderThenListDetailAndTheOrdersEntryShowIt() {
        // the order's report entry, before any report: the new report screen for this order
        val order = start(WorkDetailActivity::class.java, Intent().putExtra("orderId", "1001"))
        // With no report yet for order 1001, the entry opens the new-report screen with this
        // order.
        order.ClickHandler().loadReport()
        val newReport = awaitStarted(order)
        assertEquals(ReportActivity::class.java.name, newReport.component!!.className)
        val report = start(ReportActivity::class.java, newReport)

        // a picture: the picker (storage allowed), then the upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // With no pictures yet, position 0 is the tile that opens the picker; storage permission
        // is granted first so the picker is started.
        report.binding.imageList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = File.createTempFile("report", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Feeds the picker's result back as onActivityResult receives it, with one local JPEG
        // under extra_result_media.
        shadowOf(report).receiveResult(shadowOf(report).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra("extra_result_media", arrayListOf(LocalMedia(photo.path, "image/jpeg"))))
        // The upload is asynchronous; the picture bean's fileUrl is the URL the detail's viewer
        // must receive later.
        TestApp.await { report.adapter.getPicBeans().size == 1 }
        val pictureUrl = report.adapter.getPicBeans()[0].fileUrl

        // the description is required; then submit closes the page
        report.binding.submitButton.performClick()
        assertEquals(report.getString(R.string.report_content_required), ShadowToast.getTextOfLatestToast())
        // The padding is stripped before saving: the list and the detail show the text without the
        // spaces.
        report.binding.contentEdit.setText("  拖欠工资  ")
        report.binding.submitButton.performClick()
        TestApp.await { report.isFinishing }

        // the list shows it, a tap opens its detail
        val list = start(ReportRecordActivity::class.java, null)
        TestApp.await { list.adapter.data.size == 1 }
        assertEquals("拖欠工资", (list.adapter.data[0] as ReportRecordBean).violationDescription)
        TestApp.await { list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = start(ReportDetailActivity::class.java, awaitStarted(list))
        TestApp.await { detail.detail != null }
        assertShown(detail, pictureUrl)

        // the order's report entry now opens this report
        order.ClickHandler().loadReport()
        val existing = awaitStarted(order)
        assertEquals(ReportDetailActivity::class.java.name, existing.component!!.className)
        assertShown(start(ReportDetailActivity::class.java, existing), pictureUrl)
    }

    @Test
    fun aNewReportWithoutAnOrderClosesAndAnEmptyListSaysSo() {
        TestApp.start("13922221001")
        // Without an orderId extra the new-report screen finishes during setup.
        assertTrue(start(ReportActivity::class.java, null).isFinishing)

        val list = start(ReportRecordActivity::class.java, null)
        TestApp.await { list.binding.stateView.viewState == MultiStateView.ViewState.EMPTY }
        assertEquals(list.getString(R.string.list_no_records),
            list.binding.stateView.findViewById<TextView>(R.id.tv_empty_qishou)!!.text.toString())
    }

    @Test
    fun aFailedLoadMoreEndsAndTheNextOneBringsThatPage() {
        TestApp.start("13922221002")
        // 11 reports: a full first page and one on the second
        for (order in 1001..1011) {
            // Creates the reports straight through the backend, with no screens involved; eleven
            // orders from 1001 to 1011 give eleven reports.
            TestApp.call("/workerapi/reportViolation/saveReport", """{"orderId":"$order","violationDescription":"拖欠工资"}""")
        }
        val list = start(ReportRecordActivity::class.java, null)
        TestApp.await { list.adapter.data.size == 10 }
        val refresh = list.binding.refreshLayout

        // the session ends on the server: loading more fails, and the footer stops loading
        TestApp.call("/workerapi/account/logout", "")
        assertTrue(refresh.autoLoadMore())
        // The footer goes back to None once the failed load ends, rather than staying in the
        // loading state.
        TestApp.await { refresh.state == RefreshState.None }

        // signed in again, loading more brings the second page
        LoginHolder.token = TestApp.signIn("13922221002")["jwtToken"] as String
        assertTrue(refresh.autoLoadMore())
        // The eleventh report arrives, so the failed attempt did not skip the second page.
        TestApp.await { list.adapter.data.size == 11 }
    }

    private fun assertShown(detail: ReportDetailActivity, pictureUrl: String) {
        val shown = detail.binding
        // The work type and project text come from order 1001 as the backend serves it.
        assertEquals("木工", shown.workTypeText.text.toString())
        assertEquals("住宅楼主体模板支设，包住宿。", shown.projectDescText.text.toString())
        assertEquals("拖欠工资", shown.reportContentText.text.toString())
        assertEquals(detail.getString(R.string.count_pictures, 1), shown.pictureCountText.text.toString())
        assertEquals(View.VISIBLE, shown.headerLayout.visibility)
        assertTrue(shown.reportTimeText.text.isNotEmpty())
        // the picture opens the viewer
        shown.avatarImage.performClick()
        val viewer = shadowOf(detail).nextStartedActivity
        assertEquals(ViewImageActivity::class.java.name, viewer.component!!.className)
        assertEquals(arrayListOf(pictureUrl), viewer.getStringArrayListExtra("KEY_PIC_URL_LIST"))
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent?): T {
        // setClass sets the component to type even when the intent came from another screen; a
        // null intent becomes an empty one.
        val controller = Robolectric.buildActivity(type, (intent ?: Intent()).setClass(RuntimeEnvironment.getApplication(), type))
        controllers.add(controller)
        return controller.setup().get()
    }

    private fun awaitStarted(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity consumes the intent as soon as it is found, and the captured value
        // is returned after the wait ends.
        TestApp.await { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }
}
