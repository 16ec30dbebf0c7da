/*
 * Exercises the work list tab, the order detail, enrolling and cancelling, calling, map navigation
 * and the location banner against TestApp's local backend. Each test uses its own phone number
 * because the backend keeps its data for the whole run. start builds each screen and records its
 * controller for destruction in @After; settle runs the main looper for 500 ms after each step.
 * Network answers arrive off the looper, so TestApp.await polls for their effect before the
 * assertions. post and get call the backend directly, both to prepare a resume or enrolment and to
 * read back what the app sent. Started intents are read from shadows and, where the next screen
 * matters, built into real activities. deny answers AndPermission's request screen.
 */
package com.branelor.worker.module.work.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import android.location.Location
import android.net.Uri
import android.location.LocationManager
import android.os.Looper
import android.view.View
import app.devtools.ui.LoginHolder
import app.dialog.CommonDialog
import app.dialog.LoadingDialog
import app.resume.observers.WorkListFragment
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.bean.WorkEnrollListBean
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.yanzhenjie.permission.bridge.BridgeActivity
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration

/** The work list tab, the order detail, enrolling and cancelling, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WorkFlowTest {

    private val controllers = ArrayList<ActivityController<*>>()
    /** The app starts signed in as [phone] (one user per test: the backend serves the whole run). */
    private fun signedIn(phone: String) {
        // TestApp.token is read on the next line, after this call has run for the given phone.
        TestApp.start(phone)
        // the session in memory, as the login screen leaves it
        LoginHolder.token = TestApp.token
    }

    @After
    fun close() {
        // runCatching lets every controller be destroyed even if one throws, and keeps a destroy
        // error from hiding the test's own result.
        controllers.forEach { runCatching { it.destroy() } }
    }

    @Test
    fun signedInListPagesTenAtATimeAndAShortPageEndsLoadMore() {
        val fragment = firstPage("13900001001")
        val refresh = fragment.binding.refreshLayout
        // A full first page of ten has no footer yet.
        assertFalse(fragment.adapter.hasFooterLayout())

        // the 12 open orders: the second page has 2, which ends the list with its footer
        assertTrue(refresh.autoLoadMore())
        settle()
        // The wait is for more than ten rather than exactly twelve, so a page of the wrong size
        // fails on the count below instead of in the wait.
        TestApp.await { fragment.adapter.data.size > 10 }
        assertEquals(12, fragment.adapter.data.size)
        settle()
        // The footer is added once the short page has been handled.
        assertTrue(fragment.adapter.hasFooterLayout())
        // The second page held 2 rows, fewer than the page size of 10, so further loading is off
        // and autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore())

        // a tap on an order opens its detail
        settle()
        // The settle above makes sure row 0 is laid out before the tap.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted(fragment.requireActivity())
        assertEquals(WorkDetailActivity::class.java.name, intent.component!!.className)
        // The detail receives the tapped order's id under "orderId", the same key openDetail is
        // given elsewhere.
        assertEquals((fragment.adapter.data[0] as com.branelor.worker.bean.WorkListBean.Payload.Bean).id, intent.getStringExtra("orderId"))
    }

    @Test
    fun enrolShowsInTheListAndCancelByRecordShowsCancelled() {
        signedIn("13900001002")
        // A saved resume with one work type lets the enrol button go straight to the confirm
        // dialog. Without a resume it offers the editor instead, as
        // enrolWithoutResumeOffersTheEditor shows.
        post("/workerapi/worker/resume/saveResume", """{"realName":"张三丰","workTypeList":[{"workTypeId":1001}]}""")
        val detail = openDetail(Intent().putExtra("orderId", ORDER))
        val shown = detail.binding
        assertEquals("商品房主体木工", shown.titleView.text.toString())
        assertEquals("380元/天", shown.salaryView.text.toString())
        assertEquals("三年以上经验", shown.workerDemandView.text.toString())
        // Before enrolment the contact number is shown masked.
        assertEquals("138******01", shown.phoneView.text.toString())
        assertEquals(detail.getString(R.string.recruit), shown.enrollButton.text.toString())
        // the first site picture with the count; a tap opens the viewer on all of them
        assertEquals(detail.getString(R.string.presence_detail, 2), shown.picturesTitle.text.toString())
        shown.projectPicture.performClick()
        val viewer = nextStarted(detail)
        assertEquals(ViewImageActivity::class.java.name, viewer.component!!.className)
        // Only file names are compared, because the list holds full URLs built on the server's
        // base URL.
        assertEquals(listOf("site-1.png", "site-2.png"), viewer.getStringArrayListExtra("KEY_PIC_URL_LIST")!!.map { it.substringAfterLast('/') })

        // enrol: the confirm dialog, then the success page
        shown.enrollButton.performClick()
        // The wait matches the dialog's right text, so an earlier CommonDialog cannot satisfy it.
        TestApp.await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.rightText == detail.getString(R.string.enroll_work_dialog_button) }
        rightButton()
        // The success page starts only after the backend answers the enrolment.
        TestApp.await { shadowOf(detail).peekNextStartedActivity() != null }
        val successIntent = nextStarted(detail)
        assertEquals(EnrollWorkActivity::class.java.name, successIntent.component!!.className)
        // the loading dialog of the enrolment is closed, not left over the detail
        assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })

        // the success page opens the enrolled list, which shows the order with its date
        val success = start(EnrollWorkActivity::class.java, successIntent)
        success.binding.enrollListButton.performClick()
        // Opening the enrolled list also finishes the success page.
        assertTrue(success.isFinishing)
        val list = start(EnrollWorkListActivity::class.java, nextStarted(success))
        TestApp.await { list.adapter.data.size == 1 }
        settle()
        val record = list.adapter.data[0] as WorkEnrollListBean.Payload.WorkRecord
        assertEquals(ORDER, record.orderId)
        // The record links to the enrolled order. Its status is 100 here, and after cancelling the
        // backend lists 999.
        assertEquals(100, record.applyStatus)

        // a tap opens the detail by record, which shows the enrolled state; cancel shows it cancelled
        list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tapped row is adapter position 1 while the record is data[0], so the list shows one
        // row ahead of its data.
        val byRecord = nextStarted(list)
        assertEquals(record.id, byRecord.getStringExtra("workRecordId"))
        val enrolled = openDetail(byRecord)
        // Opened by workRecordId, the detail shows the enrolled label on the same button, and that
        // button now cancels.
        assertEquals(enrolled.getString(R.string.registration), enrolled.binding.enrollButton.text.toString())
        enrolled.binding.enrollButton.performClick()
        // Confirms the cancel dialog.
        rightButton()
        TestApp.await { enrolled.binding.statusStamp.visibility == View.VISIBLE }
        // The stamp's background is created from the cancelled image resource.
        assertEquals(R.mipmap.ic_work_detail_cancelled, shadowOf(enrolled.binding.statusStamp.background).createdFromResId)
        // The backend's own list confirms the cancel with applyStatus 999.
        assertTrue(get("/workerapi/projectWorker/getApplyOrderListPage?page=1&pageSize=10").contains("\"applyStatus\":999"))
    }

    @Test
    fun callDialsOnceThePhonePermissionIsGrantedAndNavigateOffersTheInstalledMapApps() {
        signedIn("13900001005")
        post("/workerapi/worker/resume/saveResume", """{"realName":"张三丰","workTypeList":[{"workTypeId":1001}]}""")
        // Enrolling through the backend means the detail opens already enrolled, with the call row
        // shown.
        post("/workerapi/order/applyOrderForWorker", """{"orderId":"$ORDER"}""")
        val detail = openDetail(Intent().putExtra("orderId", ORDER))
        val app = RuntimeEnvironment.getApplication()

        // enrolled: the call row shows; allowed, the call is placed
        assertEquals(View.VISIBLE, detail.binding.callButton.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        detail.binding.callButton.performClick()
        rightButton()
        // The call is started on the application's shadow, not the detail's, so the test waits and
        // reads it there.
        TestApp.await { shadowOf(app).peekNextStartedActivity() != null }
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The dial intent carries the full number, unmasked.
        assertEquals("tel:13800000001", call.dataString)

        // refused: the permission dialog that leads to the settings
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        detail.binding.callButton.performClick()
        rightButton()
        // Answers the permission request screen with every permission refused.
        deny(detail)
        // Refusal leads to a CommonDialog whose right button reads "设置".
        TestApp.await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.rightText == "设置" }

        detail.binding.addressView.performClick()
        // With no map app installed, tapping the address only shows the map_apps_is_empty toast.
        assertEquals(detail.getString(R.string.map_apps_is_empty), ShadowToast.getTextOfLatestToast())

        // two map apps: a sheet of them, and the one chosen navigates to the site
        for (map in listOf("com.autonavi.minimap", "com.baidu.BaiduMap")) {
            // Registers each package by name only, which is enough for the app to list it.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = map })
        }
        detail.binding.addressView.performClick()
        settle()
        // The sheet is read from the static AppUtils.bottomSheetDialog, and its rows come from
        // rv_items.
        val maps = AppUtils.bottomSheetDialog!!.findViewById<RecyclerView>(R.id.rv_items)!!
        assertEquals(2, maps.adapter!!.itemCount)
        // each row keeps room for its divider below it, where the divider is drawn
        assertEquals(1, maps.layoutManager!!.getBottomDecorationHeight(maps.getChildAt(0)))
        assertEquals(0, maps.layoutManager!!.getRightDecorationWidth(maps.getChildAt(0)))
        // Taps the second map app in the sheet.
        maps.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The chosen app is started with its direction URI, which holds the site's coordinates and
        // the Uri-encoded address.
        assertEquals("baidumap://map/direction?src=com.example.app&destination=latlng:22.5333,113.9300|name:" + Uri.encode("广东省深圳市南山区科技园南路8号") + "&coord_type=gcj02",
            nextStarted(detail).dataString)
    }

    @Test
    fun theLocationBannerAsksForThePermissionThenOpensTheSettingsAndItsCloseIconHidesIt() {
        // Started without a phone, and no location permission has been granted.
        TestApp.start()
        val main = start(MainActivity::class.java, null)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<WorkListFragment>().first()
        val banner = fragment.binding.headerLayout
        // The banner shows because location is not granted.
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        // The first tap requests both location permissions; deny refuses them and returns them in
        // the order they were asked.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), deny(main))
        // After the refusal, the next tap opens the app's details settings instead of asking
        // again.
        banner.performClick()
        settle()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(main).action)

        (fragment.binding as app.databinding.FragWorkListBindingImpl).closeIcon.performClick()
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun enrolWithoutResumeOffersTheEditor() {
        // No resume is saved for this user.
        signedIn("13900001003")
        val detail = openDetail(Intent().putExtra("orderId", ORDER))
        detail.binding.enrollButton.performClick()
        // Enrol then offers a dialog whose confirm leads to the resume editor.
        TestApp.await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.rightText == detail.getString(R.string.resume_edit_dialog_confirm) }
        rightButton()
        assertEquals(ResumeEditOneActivity::class.java.name, nextStarted(detail).component!!.className)
    }

    @Test
    fun positionIsPostedWithLongitudeAndLatitudeInPlaceAtMostOnceInThreeMinutes() {
        signedIn("13900001004")
        post("/workerapi/worker/resume/saveResume", """{"realName":"张三丰","workTypeList":[{"workTypeId":1001}]}""")
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before Main starts, so the banner stays hidden and
        // the position is read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The first position, set on every provider.
        place(113.93, 22.53)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controllers.add(controller)
        val main = controller.setup().get()
        // The app's post reaches the backend asynchronously. postedPosition saves a resume on each
        // poll, which picks up the latest posted position, longitude first.
        TestApp.await { postedPosition() == "113.93,22.53" }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<WorkListFragment>().first()
        assertEquals(View.GONE, fragment.binding.headerLayout.visibility)

        // back on the tab within three minutes: the new position is not posted
        place(114.05, 22.54)
        // Pausing and resuming re-runs the tab's position check with the new location in place.
        controller.pause().resume()
        settle()
        // The post would happen off the looper, so a real wait gives it time to arrive before the
        // check that the first position still stands.
        Thread.sleep(500)
        assertEquals("113.93,22.53", postedPosition())
    }

    @Test
    fun tapsOnTheDetailBeforeItHasLoadedDoNothing() {
        signedIn("13900001006")
        // the backend is slow to answer: while it holds its store, the detail is still loading
        val store = TestApp.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(TestApp.server)!!
        // While this block holds the server's store lock, the backend cannot answer. The detail is
        // still loading while both taps happen, and the test only needs the load to complete
        // normally afterwards.
        val detail = synchronized(store) {
            val detail = start(WorkDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity::class.java).putExtra("orderId", ORDER))
            detail.binding.enrollButton.performClick()
            detail.binding.addressView.performClick()
            detail
        }
        // The wait is outside the lock, because inside it the backend could never answer.
        TestApp.await { detail.workDetail != null }
        assertEquals("商品房主体木工", detail.binding.titleView.text.toString())
    }

    @Test
    fun aFailedLoadMoreKeepsTheRowsShown() {
        val fragment = firstPage("13900001007")
        // the session ends on the server: loading more fails
        post("/workerapi/account/logout", "")
        assertTrue(fragment.binding.refreshLayout.autoLoadMore())
        // The refresh layout returns to None once the failed load is over.
        TestApp.await { fragment.binding.refreshLayout.state == RefreshState.None }
        // The first ten rows stay, and the state view remains CONTENT rather than switching to an
        // error state.
        assertEquals(10, fragment.adapter.data.size)
        assertEquals(MultiStateView.ViewState.CONTENT, fragment.binding.stateView.viewState)
    }

    /** Signed in as [phone], Main as the app opens it: its work list tab, once the first ten orders are shown. */
    private fun firstPage(phone: String): WorkListFragment {
        signedIn(phone)
        // A null intent makes start build the default intent for MainActivity.
        val fragment = start(MainActivity::class.java, null).supportFragmentManager.fragments.filterIsInstance<WorkListFragment>().first()
        // The first page is exactly the page size of ten.
        TestApp.await { fragment.adapter.data.size == 10 }
        return fragment
    }

    /** The last known position of every provider, as the device reports it. */
    private fun place(longitude: Double, latitude: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)) {
            shadowOf(manager).setProviderEnabled(provider, true)
            // The same location is set on all three enabled providers, so whichever provider the
            // app queries reports it.
            shadowOf(manager).setLastKnownLocation(provider, Location(provider).apply { this.longitude = longitude; this.latitude = latitude })
        }
    }

    /** "longitude,latitude" the backend holds for the user: a saved resume takes the last posted position. */
    private fun postedPosition(): String? {
        // Saving a resume makes it take the last posted position, so each call also re-saves it.
        post("/workerapi/worker/resume/saveResume", """{"realName":"张三丰","workTypeList":[{"workTypeId":1001}]}""")
        // The resumeId is extracted with a regex; !! fails the test if the status JSON has none.
        val id = Regex("\"resumeId\":\"([^\"]+)\"").find(get("/workerapi/worker/resume/getWorkerResumeStatus"))!!.groupValues[1]
        val resume = get("/workerapi/worker/resume/getResume?resumeId=$id")
        // Returns null when the resume has no longitude yet, which an await treats as not yet
        // posted.
        val longitude = Regex("\"longitude\":\"([^\"]+)\"").find(resume)?.groupValues?.get(1) ?: return null
        return longitude + "," + Regex("\"latitude\":\"([^\"]+)\"").find(resume)!!.groupValues[1]
    }

    private fun openDetail(extras: Intent): WorkDetailActivity {
        // The caller's extras are copied onto an explicit intent for WorkDetailActivity.
        val detail = start(WorkDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity::class.java).putExtras(extras))
        // Waits for workDetail to load, then settles so the views are bound before they are read.
        TestApp.await { detail.workDetail != null }
        settle()
        return detail
    }

    private fun rightButton() {
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<View>(R.id.tv_right)!!.performClick()
        settle()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent?): T {
        // Without an intent, an explicit one for the given type is built.
        val controller = Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
        controllers.add(controller)
        val activity = controller.setup().get()
        settle()
        return activity
    }

    /** Lets the posted clicks, scrolls, layouts and animations run. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Fails at once if the activity started nothing.
     */
    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    /** Refuses the permissions that AndPermission's request screen asks for (its requests run one at a time); answers them. */
    private fun deny(activity: Activity): List<String> {
        // The request screen is started asynchronously, so the test waits for its intent.
        TestApp.await { shadowOf(activity).peekNextStartedActivity() != null }
        val ask = nextStarted(activity)
        val permissions = ask.getStringArrayExtra("KEY_PERMISSIONS")!!
        // Builds AndPermission's BridgeActivity from that intent and delivers a denied result,
        // with request code 2, for every permission it asked for.
        start(BridgeActivity::class.java, ask).onRequestPermissionsResult(2, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        return permissions.toList()
    }

    /**
     * The JSON body goes to TestApp.call together with the path.
     */
    private fun post(path: String, json: String) = TestApp.call(path, json)

    /**
     * Same call without a body.
     */
    private fun get(path: String) = TestApp.call(path)

    private companion object {
        // The backend order that every detail test opens.
        const val ORDER = "1001"
    }
}
