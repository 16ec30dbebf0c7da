/*
 * Exercises the resume screens against the local backend: step one, step two, the display screen,
 * publishing and editing. signIn stores a token and phone the way the login screen does, so the
 * screens can load and save the draft. Form helpers answer the work-type and place pickers by
 * feeding results back as onActivityResult receives them. start records each controller for
 * destruction after the test, waits for step one's dictionary, and lets posted work run.
 * assertMessage reads short messages from toasts and long ones from a CommonDialog, then clears
 * both, so each check sees only the latest message.
 */
package com.branelor.worker.module.resume.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devtools.ui.LoginHolder
import app.dialog.CommonDialog
import app.util.AppUtils
import com.branelor.worker.TestApp
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.bean.WorkTypeUploadBean
import com.branelor.worker.module.work.activity.ChoosePlaceActivity
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.view.flowlayout.TagFlowLayout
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
import prefs.AppPreferencesHolder
import java.io.File
import java.time.Duration

/** The resume: step one, step two, the display, publish and edit, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResumeFlowTest {

    /**
     * Every controller built by start; stepTwo looks up step one's controller here to pause it.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        // runCatching keeps one failed destroy from stopping the rest.
        controllers.forEach { runCatching { it.destroy() } }
    }

    /** Signs in as the login screen leaves it: the token, and the phone that keys the resume draft. */
    private fun signIn(phone: String) {
        TestApp.start()
        RuntimeEnvironment.getApplication() // the app reads the setting
        val token = TestApp.signIn(phone)["jwtToken"] as String
        LoginHolder.token = token
        // Persists the token and phone as the login screen would, besides setting the in-memory
        // token.
        AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", token, true)
        AppPreferencesHolder.getInstance().put("USER_PHONE", phone, true)
    }

    @Test
    fun createThroughBothStepsThenPublishAndEdit() {
        signIn("13900139021")
        // step one, create mode (no extras), with one photo
        val one = start(ResumeEditOneActivity::class.java, null)
        fillStepOne(one)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        one.binding.picList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = File.createTempFile("work", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Feeds the picker's answer back as onActivityResult receives it, with one local JPEG
        // under extra_result_media.
        shadowOf(one).receiveResult(nextStarted(one), Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            "extra_result_media", arrayListOf(LocalMedia(photo.path, "image/jpeg"))))
        // Waits for the upload: the first item has no picBean until the backend returns it.
        TestApp.await { one.adapter.items!!.firstOrNull()?.picBean != null }
        val two = stepTwo(one)
        fillStepTwo(two, settleModeIndex = 0, salary = "300")

        val display = saveAndDisplay(two)
        val shown = display.binding
        // The display masks the name: 张三丰 shows with its middle character as an asterisk.
        assertEquals("张*丰", shown.nameText.text.toString())
        // The phone 13900139021 shows its first three and last two digits, with six asterisks for
        // the 11 - 3 - 2 digits between.
        assertEquals("139******21", shown.phoneText.text.toString())
        assertEquals(display.getString(R.string.male), shown.genderText.text.toString())
        assertEquals(display.getString(R.string.group_composition_names, "班组", "5"), shown.groupText.text.toString())
        assertEquals("十年木工经验", shown.introText.text.toString())
        assertEquals(display.getString(R.string.resume_pic_size, 1), shown.picCountText.text.toString())
        assertEquals("木工", shown.workTypeText.text.toString())
        // Settle mode index 0 is daily, as the edit check below confirms, so the salary of 300
        // shows as a daily wage.
        assertEquals("300元/天", shown.wagesText.text.toString())
        assertEquals("深圳市-南山区", shown.locateText.text.toString())
        assertEquals(View.VISIBLE, shown.publishButton.visibility)
        // the picture opens the viewer
        shown.picImage.performClick()
        assertEquals(ViewImageActivity::class.java.name, nextStarted(display).component!!.className)

        // publish: the button goes, and the server has the resume published
        shown.publishButton.performClick()
        TestApp.await { shown.publishButton.visibility == View.GONE }
        // A status of 200 in the backend's answer is how the server marks the resume as published.
        assertTrue(get("/workerapi/worker/resume/getWorkerResumeStatus").contains("\"resumeStatus\":\"200\""))

        // edit: step one opens in edit mode with the resume as the draft, the name locked
        shown.editButton.performClick()
        val editIntent = nextStarted(display)
        // The extra's default here is true, so the check fails unless the edit intent explicitly
        // sets create mode off.
        assertFalse(editIntent.getBooleanExtra("KEY_CREATE_RESUME", true))
        val edit = start(ResumeEditOneActivity::class.java, editIntent)
        // The name comes from the saved resume and the field is disabled in edit mode, so both
        // must hold before going on.
        TestApp.await { edit.binding.realNameEdit.text.toString() == "张三丰" && !edit.binding.realNameEdit.isEnabled }
        assertEquals("十年木工经验", edit.binding.selfIntroEdit.text.toString())
        assertEquals(1, edit.adapter.getPicBeans().size)
        edit.binding.selfIntroEdit.setText("会看图纸的木工")
        val editTwo = stepTwo(edit)
        // the draft's choices come back selected
        assertEquals("木工", editTwo.binding.workTypeText.text.toString())
        assertEquals("300", editTwo.binding.wageEdit.text.toString())
        // The tag chosen at index 0 in step two returns as the selected bean with item code daily.
        assertEquals("daily", (editTwo.binding.settleModeTagLayout.adapter as app.ui.adapter.MixWorkTagAdapter).selectedBean!!.itemCode)
        val changed = saveAndDisplay(editTwo)
        assertEquals("会看图纸的木工", changed.binding.introText.text.toString())
        assertEquals(View.VISIBLE, changed.binding.publishButton.visibility)
    }

    @Test
    fun eachMissingFieldShowsItsMessage() {
        signIn("13900139022")
        val one = start(ResumeEditOneActivity::class.java, null)
        val form = one.binding
        // Each press is followed by settle so the toast or dialog it raises exists before
        // assertMessage reads it.
        val submit = { form.nextButton.performClick(); settle() }
        submit()
        assertMessage(one.getString(R.string.resume_name_too_short))
        form.realNameEdit.setText("张三丰")
        submit()
        assertMessage(one.getString(R.string.resume_choose_gender))
        form.maleTag.performClick()
        pickTeam(one)
        submit()
        assertMessage(one.getString(R.string.resume_team_size_required))
        // A team size of 0 passes the required check but has its own message.
        form.teamSizeEdit.setText("0")
        submit()
        assertMessage(one.getString(R.string.resume_team_size_not_zero))
        form.teamSizeEdit.setText("5")
        submit()
        assertMessage(one.getString(R.string.resume_intro_length))
        // the content scan refuses what the form holds
        form.selfIntroEdit.setText("不搞赌博")
        submit()
        // The scan answer comes from the backend, so the test waits for the dialog before checking
        // its text.
        TestApp.await { ShadowDialog.getLatestDialog() is CommonDialog }
        assertMessage(one.getString(R.string.content_tip_resume_check_failed))
        form.selfIntroEdit.setText("十年木工经验")

        val two = stepTwo(one)
        val save = { two.binding.saveText.performClick(); settle() }
        save()
        assertMessage(two.getString(R.string.myresume_tags_content))
        pickWorkType(two)
        save()
        assertMessage(two.getString(R.string.myresume_city))
        pickPlace(two)
        // Each layout is paired with the message shown while it has no selection; the save checks
        // them in this order.
        val tags = listOf(two.binding.timeLimitTagLayout to R.string.myresume_zhaun_jineng, two.binding.workModeTagLayout to R.string.myresume_tejia,
            two.binding.proficiencyTagLayout to R.string.myresume_xingzuo, two.binding.settleModeTagLayout to R.string.myresume_edu)
        // Each round saves and expects that layout's message, then taps its first tag so the next
        // save reaches the following layout.
        for ((layout, message) in tags) {
            save()
            assertMessage(two.getString(message))
            tap(layout, 0)
        }
        save()
        assertMessage(two.getString(R.string.myresume_job_year))
        // A salary of 0 is filled in but is refused with a message different from the empty one.
        two.binding.wageEdit.setText("0")
        save()
        assertMessage(two.getString(R.string.myresume_job_year2))
        // "discuss" needs no salary: the wages row goes and the resume saves
        tap(two.binding.settleModeTagLayout, 3)
        assertEquals(View.GONE, two.binding.wageSectionLayout.visibility)
        saveAndDisplay(two)
    }

    @Test
    fun aNewResumeShowsTheDefaultComposition() {
        signIn("13900139023")
        val one = start(ResumeEditOneActivity::class.java, null)
        // the dictionary's first composition is the default, and it is shown
        assertEquals("个人", one.binding.staffCompositionText.text.toString())
        assertEquals(View.GONE, one.binding.teamSizeLayout.visibility)
    }

    private fun fillStepOne(one: ResumeEditOneActivity) {
        one.binding.realNameEdit.setText("张三丰")
        one.binding.maleTag.performClick()
        pickTeam(one)
        one.binding.teamSizeEdit.setText("5")
        one.binding.selfIntroEdit.setText("十年木工经验")
    }

    /** The staff composition from the bottom sheet: "班组" (not "person") shows the team size row. */
    private fun pickTeam(one: ResumeEditOneActivity) {
        one.binding.staffCompositionText.performClick()
        settle()
        // The sheet is reached through AppUtils.bottomSheetDialog, which holds the sheet the click
        // just opened.
        val items = AppUtils.bottomSheetDialog!!.findViewById<RecyclerView>(R.id.rv_items)!!
        // Position 1 is the team entry; choosing it reveals the team size row.
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("班组", one.binding.staffCompositionText.text.toString())
        assertEquals(View.VISIBLE, one.binding.teamSizeLayout.visibility)
    }

    /** Submits step one (content scan) and opens step two as the app does, step one pausing first. */
    private fun stepTwo(one: ResumeEditOneActivity): ResumeEditTwoActivity {
        one.binding.nextButton.performClick()
        TestApp.await { shadowOf(one).peekNextStartedActivity() != null }
        val intent = nextStarted(one)
        assertEquals(ResumeEditTwoActivity::class.java.name, intent.component!!.className)
        // Step one's controller is found by identity and paused before step two is built, as in
        // the app, where the new screen covers the old one.
        controllers.first { it.get() === one }.pause()
        val two = start(ResumeEditTwoActivity::class.java, intent)
        // Step two reads its tag groups from businessDict, so it must be loaded before the form is
        // filled.
        TestApp.await { two.businessDict != null }
        settle()
        return two
    }

    private fun fillStepTwo(two: ResumeEditTwoActivity, settleModeIndex: Int, salary: String) {
        pickWorkType(two)
        pickPlace(two)
        tap(two.binding.timeLimitTagLayout, 0)
        tap(two.binding.workModeTagLayout, 1)
        tap(two.binding.proficiencyTagLayout, 2)
        tap(two.binding.settleModeTagLayout, settleModeIndex)
        two.binding.wageEdit.setText(salary)
    }

    /** The work type picker's answer, fed back as the app receives it. */
    private fun pickWorkType(two: ResumeEditTwoActivity) {
        two.binding.workTypeText.performClick()
        val intent = nextStarted(two)
        assertEquals(ChooseWorkTypeActivity::class.java.name, intent.component!!.className)
        shadowOf(two).receiveResult(intent, Activity.RESULT_OK,
            Intent().putExtra("result", arrayListOf(WorkTypeUploadBean("木工", 101, 1001, listOf(1, 101)))))
        assertEquals("木工", two.binding.workTypeText.text.toString())
    }

    private fun pickPlace(two: ResumeEditTwoActivity) {
        two.binding.areaText.performClick()
        val intent = nextStarted(two)
        assertEquals(ChoosePlaceActivity::class.java.name, intent.component!!.className)
        // The picker answers with province, city and district payloads; the field shows city and
        // district joined by a dash.
        shadowOf(two).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra("province", AreaBean.Payload("440000", "广东省"))
            .putExtra("city", AreaBean.Payload("440300", "深圳市"))
            .putExtra("district", AreaBean.Payload("440305", "南山区")))
        assertEquals("深圳市-南山区", two.binding.areaText.text.toString())
    }

    /** Saves step two; the success tip runs, then the display opens and shows the saved resume. */
    private fun saveAndDisplay(two: ResumeEditTwoActivity): ResumeDisplayActivity {
        two.binding.saveText.performClick()
        // The page finishes only after the success tip and the save, and then the display screen's
        // intent is queued.
        TestApp.await { two.isFinishing }
        val intent = nextStarted(two)
        assertEquals(ResumeDisplayActivity::class.java.name, intent.component!!.className)
        val display = start(ResumeDisplayActivity::class.java, intent)
        TestApp.await { display.binding.nameText.text.isNotEmpty() }
        settle()
        return display
    }

    private fun tap(layout: TagFlowLayout, index: Int) {
        layout.getChildAt(index).performClick()
        settle()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent?): T {
        // A null intent becomes one that targets type, so create-mode screens start with no
        // extras.
        val controller = Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
        controllers.add(controller)
        val activity = controller.setup().get()
        // Step one checks its fields against dictList, so it is loaded before the test fills the
        // form.
        if (activity is ResumeEditOneActivity) TestApp.await { activity.dictList != null }
        settle()
        return activity
    }

    /**
     * The !! fails the test at once when nothing was started.
     */
    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    /** Up to 15 characters the app shows a message as a toast, longer ones in a dialog. */
    private fun assertMessage(message: String) {
        // Fifteen characters is the limit for a toast; a longer message is expected as the first
        // line of a CommonDialog.
        if (message.length <= 15) {
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        } else {
            val dialog = ShadowDialog.getLatestDialog() as CommonDialog
            assertEquals(message, dialog.contentList[0].toString())
            // Dismissing the dialog makes sure the next long message is read from a new dialog.
            dialog.dismiss()
        }
        // Clears toasts so a stale one cannot satisfy the next check.
        ShadowToast.reset()
    }

    /** The backend's answer to a signed-in GET. */
    private fun get(path: String): String = TestApp.call(path, token = LoginHolder.token)

    /** Lets posted clicks and layouts run. */
    private fun settle() {
        // 500 ms of main-looper time is enough for the posted clicks and layouts these screens
        // schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
