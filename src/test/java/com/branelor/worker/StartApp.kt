package com.branelor.worker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * Starts the app as a phone does (README: `mvn test -Dtest=StartApp`, not part of the test run): the
 * local backend, then the launcher activity that the manifest names, following the activities it
 * starts; prints the first screen's visible texts and saves it as target/start-screen.png.
 * `-Dstart.agreed=true` starts it as after an earlier start on which the user agreed to the terms.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // No phone number means signed out. KEY_WELCOME set to true stands for terms agreed on an
        // earlier start.
        if (System.getProperty("start.agreed") == "true") TestApp.start(null, "KEY_WELCOME" to true) else TestApp.start()
        val app = RuntimeEnvironment.getApplication()
        // The intent the manifest's launcher entry names, as the home screen would send it.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        // A launcher screen that hands on at once: follow it to the screen the user sees.
        while (true) {
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            // A screen that started another but stays open is the one the user sees.
            if (!activity.isFinishing) break
            intent = next
            activity = launch(next)
        }
        TestApp.await { true }
        val root = activity.window.decorView
        // Measured and laid out at 1080 by 1920, so the picture has a fixed size matching the
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen: " + activity.javaClass.name)
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The start.png property overrides where the picture is saved.
        val png = File(System.getProperty("start.png", "target/start-screen.png"))
        // PNG is lossless, so the quality value 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + png.absolutePath)
    }

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything inside them are skipped.
        !view.isShown -> emptyList()
        // Empty and blank texts are left out.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
