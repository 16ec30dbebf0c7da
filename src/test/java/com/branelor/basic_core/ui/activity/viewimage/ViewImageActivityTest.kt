/*
 * Exercises ViewImageActivity as other screens start it. open builds a plain FragmentActivity
 * host, calls ViewImageActivity.start and builds the viewer from the intent the host started,
 * adding every controller to controllers so close can destroy them all. Picture pages are found by
 * their ImageFragment url and driven either by real touch events sent through the window (press)
 * or by performLongClick. Video pages come from videoPage, which registers a duration with
 * ShadowMediaPlayer before the viewer opens. Gestures, dialogs and the player all deliver through
 * the main looper, so the tests advance it explicitly with idle, idleFor or TestApp.await.
 */
package com.branelor.basic_core.ui.activity.viewimage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.CommonDialog
import app.dialog.SaveMediaDialog
import app.ui.video.ImageFragment
import app.ui.video.VideoFragment
import com.branelor.basic_core.R
import com.branelor.worker.TestApp
import com.github.chrisbanes.photoview.PhotoView
import com.yanzhenjie.permission.bridge.BridgeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The picture viewer: the page given, a tap closes; a long press offers to save, which asks for storage first. */
@RunWith(RobolectricTestRunner::class)
class ViewImageActivityTest {

    /**
     * Hosts and viewers in build order, so last() is the most recently opened viewer.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * A new test instance gets a fresh list, so the test that replaces an entry with a real file
     * does not affect the others.
     */
    private val pictures = arrayListOf("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")

    @After
    fun close() {
        // runCatching keeps an exception from one destroy, such as for a viewer the test already
        // destroyed, from skipping the rest.
        controllers.forEach { runCatching { it.destroy() } }
    }

    @Test
    fun opensAtTheIndexGivenAndATapCloses() {
        // Index 1 of the three paths: the pager opens on the second picture.
        val viewer = open(1)
        assertEquals(1, viewer.viewPager.currentItem)
        // Held 50 ms, well under the long-press timeout, so the gesture counts as a tap.
        press(viewer, photoOf(viewer, pictures[1]), 50)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun aLongPressOpensTheSaveSheetOverTheViewerWithoutClosingIt() {
        val viewer = open(0)
        // Held 100 ms past the long-press timeout, so the long-press fires while the finger is
        // still down.
        press(viewer, photoOf(viewer, pictures[0]), ViewConfiguration.getLongPressTimeout() + 100L)
        // The save sheet is a SaveMediaDialog added under the tag "save_image".
        assertTrue(viewer.supportFragmentManager.findFragmentByTag("save_image") is SaveMediaDialog)
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun saveAsksForStorageAndADenialShowsThePermissionDialog() {
        val viewer = open(0)
        // saveDialog long-presses the first picture; the tap here is on its save button.
        saveDialog(viewer).requireView().findViewById<TextView>(R.id.tv_save)!!.performClick()

        // AndPermission's request screen asks for storage and camera
        var ask: Intent? = null
        // The permission request is started from the viewer itself, so the viewer's shadow holds
        // the intent.
        TestApp.await { ask = shadowOf(viewer).nextStartedActivity; ask != null }
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The request lists storage read, storage write and camera, in that order.
        assertEquals(permissions.toList(), ask!!.getStringArrayExtra("KEY_PERMISSIONS")!!.toList())

        // denied: the dialog that leads to the app's settings
        val request = Robolectric.buildActivity(BridgeActivity::class.java, ask).setup().get()
        // Answers the request screen with all three permissions denied.
        request.onRequestPermissionsResult(2, permissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        TestApp.await { (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }
        // The dialog's right-hand button reads "设置".
        assertEquals("设置", (ShadowDialog.getLatestDialog() as CommonDialog).rightText)
    }

    @Test
    fun withStorageAllowedThePictureIsSavedToTheGallery() {
        // A real PNG from the stubs folder, so the picture can actually be decoded and written to
        // the gallery.
        val picture = File.createTempFile("site", ".png").apply { writeBytes(File("stubs/backend/site-1.png").readBytes()) }
        // Replaced before open so the viewer's first page shows this file.
        pictures[0] = picture.path
        // All three permissions are granted up front, so the save goes straight ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val viewer = open(0)
        saveDialog(viewer).requireView().findViewById<TextView>(R.id.tv_save)!!.performClick()

        // The toast comes after the save finishes, so the test waits for any toast before checking
        // its text.
        TestApp.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast())
        // Exactly one image row in external storage: the save wrote once.
        RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { assertEquals(1, it.count) }
    }

    @Test
    fun aVideoPreparesOnItsSurfaceThenThePlayControlPlaysAndPausesIt() {
        // A duration of 65_000 ms formats as 1 minute 5 seconds, which is why "01:05" is expected
        // below.
        val fragment = videoPage("/sdcard/site.mp4", 65_000)
        val shown = fragment.binding
        val surface = shown.videoSurface
        // Robolectric never creates the surface itself, so each registered callback is told by
        // hand that it exists.
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        // Lets the player finish preparing on the main looper before anything is read.
        idle()

        // prepared: its length, and paused on the first frame
        assertEquals("01:05", shown.endTimeText.text.toString())
        // The progress bar's max is the duration in milliseconds.
        assertEquals(65_000, shown.progressBar.max)
        assertFalse(fragment.player.isPlaying)
        assertEquals(View.VISIBLE, shown.pauseOverlay.visibility)

        // Each tap toggles the player: the first starts it and hides the pause overlay, the second
        // pauses it and shows the overlay again.
        shown.playButton.performClick()
        assertTrue(fragment.player.isPlaying)
        assertEquals(View.GONE, shown.pauseOverlay.visibility)
        shown.playButton.performClick()
        assertFalse(fragment.player.isPlaying)
        assertEquals(View.VISIBLE, shown.pauseOverlay.visibility)
    }

    @Test
    fun cancelClosesTheSaveDialog() {
        val viewer = open(0)
        // Taps the cancel button on the save sheet.
        saveDialog(viewer).requireView().findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        idle()
        // After the looper runs, no fragment is left under the save sheet's tag.
        assertNull(viewer.supportFragmentManager.findFragmentByTag("save_image"))
    }

    @Test
    fun aVideoPlaysOnAfterItsSurfaceIsMadeAgainAndIsReleasedWithThePage() {
        // A 2 s clip, so the 3 s idle below plays it to its end.
        val fragment = videoPage("/sdcard/clip.mp4", 2_000)
        // as on a device: a call in the wrong state throws
        shadowOf(fragment.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        val surface = fragment.binding.videoSurface
        // The callbacks are captured once so the same ones can be told later that the surface was
        // destroyed and made again.
        val callbacks = shadowOf(surface).fakeSurfaceHolder.callbacks.toList()
        callbacks.forEach { it.surfaceCreated(surface.holder) }
        idle()

        // the user leaves and comes back: the surface is made again on the prepared player
        callbacks.forEach { it.surfaceDestroyed(surface.holder); it.surfaceCreated(surface.holder) }
        // The play tap comes after the surface is recreated; the assertion checks that the
        // prepared player still starts.
        fragment.binding.playButton.performClick()
        assertTrue(fragment.player.isPlaying)

        // played to its end, then the page closes: the ticker stops and the player is released
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Kept in a local so the player's shadow state can still be read after the page is
        // destroyed.
        val player = fragment.player
        // The last controller is the viewer hosting this video page.
        controllers.last().destroy()
        // Comparing a pair reports both facts on failure: no pending message with what 1 on
        // progressHandler, and the player in state END.
        assertEquals(false to ShadowMediaPlayer.State.END, fragment.progressHandler.hasMessages(1) to shadowOf(player).state)
    }

    /** The viewer opened on one video, [millis] long as the player reads it: its video page. */
    private fun videoPage(video: String, millis: Int): VideoFragment {
        // Registers the given duration with no preparation delay for that path, so preparing
        // succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(millis, 0))
        // With videos given, no picture list is passed, so the only page is the video.
        return open(0, videos = arrayListOf(video)).supportFragmentManager.fragments.filterIsInstance<VideoFragment>().first()
    }

    /** As the report, resume and order screens open it: ViewImageActivity.start from an activity. */
    private fun open(index: Int, videos: ArrayList<String>? = null): ViewImageActivity {
        // The host is created and recorded first, so it is destroyed along with the viewer.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { controllers.add(it) }.setup().get()
        ViewImageActivity.start(host, if (videos == null) pictures else null, videos, index)
        // Builds the viewer from the exact intent that start sent from the host.
        val controller = Robolectric.buildActivity(ViewImageActivity::class.java, shadowOf(host).nextStartedActivity)
        controllers.add(controller)
        return controller.setup().get()
    }

    /** The save dialog that a long tap on the first picture opens. */
    private fun saveDialog(viewer: ViewImageActivity): SaveMediaDialog {
        // performLongClick fires the long-click listener directly, with no touch sequence.
        photoOf(viewer, pictures[0]).performLongClick()
        idle()
        return viewer.supportFragmentManager.findFragmentByTag("save_image") as SaveMediaDialog
    }

    /**
     * Picks the page by its url; first throws if no created ImageFragment has that url.
     */
    private fun photoOf(viewer: ViewImageActivity, url: String): PhotoView =
        viewer.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().first { it.url == url }
            .requireView().findViewById(R.id.photoview)!!

    /** A finger put on the middle of [photo] through the viewer's window, held [heldMs], then lifted. */
    private fun press(viewer: ViewImageActivity, photo: View, heldMs: Long) {
        // Window coordinates, because the events are sent to the decor view and must hit the
        // photo's centre.
        val at = IntArray(2).also { photo.getLocationInWindow(it) }
        val x = at[0] + photo.width / 2f
        val y = at[1] + photo.height / 2f
        val down = SystemClock.uptimeMillis()
        viewer.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the clock by heldMs runs any long-press callback that falls due while the
        // finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs))
        // The up event keeps the original down time, as a real gesture does.
        viewer.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Runs tasks due within the next 100 ms of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
