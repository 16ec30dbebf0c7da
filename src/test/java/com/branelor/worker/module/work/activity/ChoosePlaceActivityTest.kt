/*
 * Drives ChoosePlaceActivity, opened with an empty extras bundle, through its province, city and
 * district lists served by the local backend. Each list loads asynchronously. open waits for the
 * provinces, lets the looper run the automatic choice of the first province, and then waits for
 * that province's cities. Every later tap likewise waits for the next list's expected size before
 * a row can be found. The chosen levels come back as AreaBean.Payload extras named "province",
 * "city" and "district". The single controller is destroyed after each test.
 */
package com.branelor.worker.module.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.branelor.worker.TestApp
import com.branelor.worker.bean.AreaBean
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
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The place picker (province, city, district) as the resume's step two opens it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChoosePlaceActivityTest {

    private lateinit var controller: ActivityController<ChoosePlaceActivity>

    @Before
    fun start() {
        TestApp.start()
    }

    @After
    fun close() {
        if (::controller.isInitialized) controller.destroy()
    }

    /** Lets the posted clicks and layouts run. */
    private fun settle() {
        // Advances the paused main looper by 500 ms and runs whatever is due in that span. It does
        // not wait for network answers; TestApp.await does that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Opens the picker as PlaceClickListener does when no place is chosen yet. */
    private fun open(): ChoosePlaceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChoosePlaceActivity::class.java)
        intent.putExtras(Bundle())
        controller = Robolectric.buildActivity(ChoosePlaceActivity::class.java, intent)
        // setup() takes the activity to resumed. The province request is then in flight, so the
        // lists are still empty here.
        val activity = controller.setup().get()
        // the provinces load and the first one is chosen, which loads its cities
        TestApp.await { activity.provinceAdapter.data.isNotEmpty() }
        settle()
        TestApp.await { activity.cityAdapter.data.isNotEmpty() }
        settle()
        return activity
    }

    private fun tap(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which is why every tap follows a settle. The !! turns a missing row into an immediate
        // failure.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun result(activity: ChoosePlaceActivity, key: String) =
        shadowOf(activity).resultIntent.getSerializableExtra(key) as AreaBean.Payload

    @Test
    fun aDistrictTapReturnsProvinceCityAndDistrict() {
        val activity = open()
        assertEquals("北京市", activity.provinceAdapter.getSelectedItem()!!.areaName)

        tap(activity.binding.firstList, 1) // 广东省
        // The wait is for the new province's city count rather than for a non-empty list, because
        // a non-empty check would already pass on the previous province's cities.
        TestApp.await { activity.cityAdapter.data.size == 3 }
        settle()
        tap(activity.binding.secondList, 1) // 深圳市
        TestApp.await { activity.districtAdapter.data.size == 3 }
        settle()
        // The city has districts, so this tap only loads them and the activity stays open.
        assertFalse(activity.isFinishing)
        tap(activity.binding.thirdList, 1) // 南山区

        // The district tap sets the result and finishes during the click itself, so it is checked
        // without waiting.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("440000", result(activity, "province").areaCode)
        assertEquals("深圳市", result(activity, "city").areaName)
        assertEquals("440305", result(activity, "district").areaCode)
        assertEquals("南山区", result(activity, "district").areaName)
    }

    @Test
    fun aCityWithoutDistrictsReturnsProvinceAndCity() {
        val activity = open()

        tap(activity.binding.firstList, 1) // 广东省
        TestApp.await { activity.cityAdapter.data.size == 3 }
        settle()
        tap(activity.binding.secondList, 2) // 东莞市, no districts
        // For a city without districts, finishing follows a later looper or network step, so the
        // test waits for it instead of asserting right after the tap.
        TestApp.await { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("广东省", result(activity, "province").areaName)
        assertEquals("441900", result(activity, "city").areaCode)
        // The result has no "district" extra at all, not an empty one.
        assertFalse(shadowOf(activity).resultIntent.hasExtra("district"))
    }
}
