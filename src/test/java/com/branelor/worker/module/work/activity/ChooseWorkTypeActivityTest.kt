/*
 * Exercises ChooseWorkTypeActivity, opened with a "workTypeList" of WorkTypeUploadBean already
 * chosen, and SearchWorkTypeActivity, which the picker starts from its search row. The tree has
 * three levels: level-one rows sit in firstList, and level-two rows sit in secondList and unfold
 * into a grid of work types. tapWorkType performs those three taps with a settle after each, so
 * each next view exists before it is needed. The picker tracks chosen ids in selectedIds, refuses
 * a sixth choice with a toast, and on confirm returns the list under "result". The search page
 * hands its pick back to the running picker. Every controller built is kept in controllers and
 * destroyed after the test.
 */
package com.branelor.worker.module.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActSearchWorkTypeBinding
import com.branelor.worker.R
import com.branelor.worker.TestApp
import com.branelor.worker.bean.WorkTypeUploadBean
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The work type picker (three levels, at most 5) and its search page, as the resume's step two opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChooseWorkTypeActivityTest {

    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun start() {
        TestApp.start()
    }

    @After
    fun close() {
        // destroyed screens leave the router
        controllers.forEach { it.destroy() }
    }

    /** Lets the posted clicks, scrolls and layouts run. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Opens the picker as WorkTypeClickListener does, with the types chosen so far. */
    private fun open(vararg chosen: WorkTypeUploadBean): ChooseWorkTypeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseWorkTypeActivity::class.java)
        val bundle = Bundle()
        // arrayListOf gives a Serializable ArrayList, as putSerializable needs. With no arguments
        // the picker receives an empty list.
        bundle.putSerializable("workTypeList", arrayListOf(*chosen))
        intent.putExtras(bundle)
        val controller = Robolectric.buildActivity(ChooseWorkTypeActivity::class.java, intent)
        controllers.add(controller)
        val activity = controller.setup().get()
        // the tree loads, then the first level-one row is chosen
        TestApp.await { activity.levelOneAdapter.data.isNotEmpty() }
        settle()
        // The picker selects the first level-one row by itself once the tree arrives.
        assertEquals(0, activity.levelOneAdapter.selectedPosition)
        return activity
    }

    private fun itemAt(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps a level-one row, unfolds a level-two row and taps a work type in it; returns that type's cell. */
    private fun tapWorkType(activity: ChooseWorkTypeActivity, one: Int, two: Int, three: Int): View {
        itemAt(activity.binding.firstList, one).performClick()
        settle()
        // rl_item is the level-two row's header. Tapping it unfolds the grid rv inside the same
        // item, and that grid only has laid-out cells after the next settle.
        itemAt(activity.binding.secondList, two).findViewById<View>(R.id.rl_item)!!.performClick()
        settle()
        val grid = itemAt(activity.binding.secondList, two).findViewById<RecyclerView>(R.id.rv)!!
        itemAt(grid, three).performClick()
        settle()
        // The cell is looked up again after settle rather than returning the tapped view, so
        // isSelected reflects the row as bound after the tap.
        return itemAt(grid, three)
    }

    @Suppress("UNCHECKED_CAST")
    private fun confirm(activity: ChooseWorkTypeActivity): List<WorkTypeUploadBean> {
        activity.binding.confirmButton.performClick()
        // confirm finishes the picker synchronously with RESULT_OK. Asserting both here means
        // every caller checks them.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The extra comes back as Serializable, so the cast to the typed list is unchecked; hence
        // the @Suppress above.
        return shadowOf(activity).resultIntent.getSerializableExtra("result") as ArrayList<WorkTypeUploadBean>
    }

    @Test
    fun aThreeLevelChoiceIsReturnedWithTheTypesChosenBefore() {
        // The type seeded here has category 102 and id 1004. It must show as selected in the
        // loaded tree at level one 0, level two 1, cell 0.
        val activity = open(WorkTypeUploadBean("瓦工", 102, 1004, arrayListOf(1, 102)))
        val tree = activity.levelOneAdapter.data
        assertTrue(tree[0].twoLevelCategory[1].workTypeList[0].isSelected)

        // 建筑施工 / 主体结构 / 钢筋工
        val cell = tapWorkType(activity, 0, 0, 1)
        // The new pick is selected alongside the seeded type, which stays chosen.
        assertTrue(cell.isSelected)

        val result = confirm(activity)
        // Each returned entry carries the name, the category id and the ancestor path taken from
        // the tree, not just the work type id.
        assertEquals(listOf(1002, 1004), result.map { it.workTypeId })
        assertEquals(listOf("钢筋工", "瓦工"), result.map { it.name })
        assertEquals(listOf(101, 102), result.map { it.workCategoryId })
        assertEquals(listOf(listOf(1, 101), listOf(1, 102)), result.map { it.categoryAncestorIds })
    }

    @Test
    fun aSixthChoiceIsRefusedUntilOneIsTakenOff() {
        val activity = open(
            WorkTypeUploadBean("木工", 101, 1001, arrayListOf(1, 101)),
            WorkTypeUploadBean("钢筋工", 101, 1002, arrayListOf(1, 101)),
            WorkTypeUploadBean("混凝土工", 101, 1003, arrayListOf(1, 101)),
            WorkTypeUploadBean("瓦工", 102, 1004, arrayListOf(1, 102)),
            WorkTypeUploadBean("抹灰工", 102, 1005, arrayListOf(1, 102)),
        )

        // 装饰装修 / 室内装修 / 油漆工
        var cell = tapWorkType(activity, 1, 0, 0)
        // With five types seeded, the sixth tap shows the max_work_count toast, leaves the cell
        // unselected and keeps selectedIds at five.
        assertEquals(activity.getString(R.string.max_work_count), ShadowToast.getTextOfLatestToast())
        assertFalse(cell.isSelected)
        assertEquals(5, activity.selectedIds.size)

        // 木工 off, then 油漆工 fits
        assertFalse(tapWorkType(activity, 0, 0, 0).isSelected)
        // Taking one type off left four, so the same tap now fits and selects the cell.
        cell = tapWorkType(activity, 1, 0, 0)
        assertTrue(cell.isSelected)

        // The removed 1001 is gone and 2001 is added, which makes five again.
        assertEquals(listOf(1002, 1003, 1004, 1005, 2001), confirm(activity).map { it.workTypeId })
    }

    @Test
    fun aTypeChosenOnTheSearchPageIsHandedBack() {
        val activity = open(WorkTypeUploadBean("油漆工", 201, 2001, arrayListOf(2, 201)))

        // The click only records an intent. The test then builds SearchWorkTypeActivity from that
        // intent itself.
        activity.binding.searchLayout.performClick()
        val searchIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchWorkTypeActivity::class.java.name, searchIntent.component!!.className)
        val controller = Robolectric.buildActivity(SearchWorkTypeActivity::class.java, searchIntent)
        controllers.add(controller)
        val search = controller.setup().get()
        // The binding is cast to the generated ActSearchWorkTypeBinding to reach its views.
        val binding = search.binding as ActSearchWorkTypeBinding

        // the search button, nothing found: the empty text names the query
        binding.inputEdit!!.setText("挖掘机")
        binding.emptyText.performClick()
        // The footer appears only once the search request answers, so the test waits for it before
        // reading the text.
        TestApp.await { binding.footerLayout.visibility == View.VISIBLE }
        assertEquals(
            search.getString(R.string.search_work_type_empty, "挖掘机"),
            binding.footerLayout.findViewById<TextView>(R.id.allSearchResult)!!.text.toString()
        )
        assertEquals(View.GONE, binding.resultList.visibility)

        // the keyboard's search key: 装 finds 室内装修 and 安装; 油漆工 shows as chosen
        binding.inputEdit!!.setText("装")
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        binding.inputEdit!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait is for the two result groups the backend returns for this query.
        TestApp.await { search.adapter.data.size == 2 }
        settle()
        assertEquals(View.GONE, binding.footerLayout.visibility)
        assertEquals(View.VISIBLE, binding.resultList.visibility)
        val grid = itemAt(binding.resultList, 0).findViewById<RecyclerView>(R.id.recycler_view)!!
        // The search results mark as selected the type the picker passed in.
        assertTrue(itemAt(grid, 0).isSelected)

        // choosing 水电工 closes the search and hands it to the picker, which shows it
        itemAt(grid, 1).performClick()
        // The pick finishes the search page and updates the picker. No result is routed through
        // Robolectric, yet the picker's state has changed after this settle.
        settle()
        assertTrue(search.isFinishing)
        // The picker moves to level-one row 1 and unfolds level-two row 0, where the picked type
        // lives.
        assertEquals(1, activity.levelOneAdapter.selectedPosition)
        assertEquals(0, activity.levelTwoAdapter.expandedPosition)

        // The seeded 2001 and the type picked in search are both returned.
        assertEquals(listOf(2001, 2002), confirm(activity).map { it.workTypeId })
    }
}
