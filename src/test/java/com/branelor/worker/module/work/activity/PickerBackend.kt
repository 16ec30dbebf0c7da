package com.branelor.worker.module.work.activity

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Left only for WorkFlowTest's looper waits; the picker tests use TestApp. Goes when WorkFlowTest
 * moves to TestApp.await and its own settle.
 */
object PickerBackend {

    /** Runs the main looper (and its delayed tasks) until the condition holds: requests answer on io threads. */
    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Lets the posted clicks, scrolls and layouts run. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
