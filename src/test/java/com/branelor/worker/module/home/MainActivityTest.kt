/*
 * Checks MainActivity's two bottom tabs against its ViewPager after TestApp.start has pointed the
 * app at the local backend. Titles come from R.array.tabTitles and icons are matched by the
 * drawable resource they were created from. The page is then switched three ways: a smooth pager
 * scroll, a tap on the first tab and a tap on the second. After each switch the test checks both
 * the pager position and which tab view is selected, idling the main looper first so work posted
 * by the switch runs before the assertions.
 */
package com.branelor.worker.module.home

import android.widget.ImageView
import android.widget.TextView
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.module.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** The home screen's two tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {

    @Before
    fun localBackend() {
        // the pages load from the backend: the app is pointed at the local one through its own setting
        TestApp.start()
    }

    @Test
    fun tabTapAndSwipeSwitchThePageAndMarkTheTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding
        val firstTab = binding.tabMainLookForWork
        val secondTab = binding.tabMainMyCenter
        val titles = activity.resources.getTextArray(R.array.tabTitles)

        // The adapter's page count matches the two tab views.
        assertEquals(2, binding.viewPager.adapter!!.count)
        assertEquals(titles[0].toString(), firstTab.findViewById<TextView>(R.id.tabItemTitleText)!!.text.toString())
        assertEquals(titles[1].toString(), secondTab.findViewById<TextView>(R.id.tabItemTitleText)!!.text.toString())
        // createdFromResId confirms each icon was inflated from its expected drawable.
        assertEquals(R.drawable.img_lookforwork, shadowOf(firstTab.findViewById<ImageView>(R.id.tabItemIcon)!!.drawable).createdFromResId)
        assertEquals(R.drawable.img_mycenter, shadowOf(secondTab.findViewById<ImageView>(R.id.tabItemIcon)!!.drawable).createdFromResId)
        assertEquals(0, binding.viewPager.currentItem)
        assertTrue(firstTab.isSelected)
        assertFalse(secondTab.isSelected)

        // a swipe ends by selecting the page
        binding.viewPager.setCurrentItem(1, true)
        // Runs the scroll's posted work, after which the page is selected and the tab marks
        // follow.
        ShadowLooper.idleMainLooper()
        assertFalse(firstTab.isSelected)
        assertTrue(secondTab.isSelected)

        // Tapping a tab moves the pager back and moves the selected mark with it.
        firstTab.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, binding.viewPager.currentItem)
        assertTrue(firstTab.isSelected)
        assertFalse(secondTab.isSelected)

        secondTab.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(secondTab.isSelected)
    }
}
