/*
 * Shows work types as a two-level list and lets the user tick up to five third-level types,
 * tracked by id in selectedIds. Data comes from the view model's getAllWorkType LiveData through
 * WorkTypeDataObserver. The search bar, first-list clicks and confirm button each go to a listener
 * object built around this activity. chooseWorkType is the one place a selection is toggled. It
 * updates selectedIds, the per-category totals and the item's isSelected flag together, then
 * brings the owning category into view. initWithBundle must run first, because chooseWorkType uses
 * both adapters and the first list's click listener.
 */
package com.branelor.worker.module.work.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.adapter.WorkTypeLevelOneAdapter
import com.branelor.worker.adapter.WorkTypeLevelTwoAdapter
import com.branelor.worker.bean.WorkTypeBean
import com.branelor.worker.router.ChooseWorkType
import com.branelor.worker.viewmodel.ChooseWorkTypeViewModel
import app.dialog.CommonDialog
import ui.permission.ToastUtils
import app.databinding.ChooseWorkTypeBinding
import app.work.listener.ConfirmWorkTypeClickListener
import app.work.listener.LevelOneItemClickListener
import app.work.listener.OpenSearchClickListener
import app.work.listener.ScrollAndClickTask
import app.work.listener.WorkTypeDataObserver
import app.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 工种选择界面
 */
class ChooseWorkTypeActivity : BaseDataBindingActivity<ChooseWorkTypeViewModel, ChooseWorkTypeBinding>(), ChooseWorkType {
    var currentWorkType: WorkTypeBean? = null

    /**
     * Ids are unique and kept in the order they were picked; the size of this set is what the
     * limit of five is checked against.
     */
    @JvmField
    var selectedIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Both adapters are created in initWithBundle; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var levelOneAdapter: WorkTypeLevelOneAdapter

    lateinit var levelTwoAdapter: WorkTypeLevelTwoAdapter

    override fun getLayoutId(): Int {
        return R.layout.act_choose_work_type
    }

    override fun initData() {}

    override fun initWithBundle(bundle: Bundle?) {
        // 设置全屏的标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        binding.searchLayout.setOnClickListener(OpenSearchClickListener(this))

        binding.firstList.layoutManager = LinearLayoutManager(this)
        levelOneAdapter = WorkTypeLevelOneAdapter()
        binding.firstList.adapter = levelOneAdapter
        levelOneAdapter.setOnItemClickListener(LevelOneItemClickListener(this))

        binding.secondList.layoutManager = LinearLayoutManager(this)
        levelTwoAdapter = WorkTypeLevelTwoAdapter()
        binding.secondList.adapter = levelTwoAdapter
        levelTwoAdapter.addFooterView(View(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(28f))
        })

        binding.confirmButton.setOnClickListener(ConfirmWorkTypeClickListener(this))

        viewModel.getAllWorkType().observe(this, WorkTypeDataObserver(this))
    }

    override fun chooseWorkType(
        workType: WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree,
        singleSelect: Boolean
    ) {
        // An id already in the set always passes, so a selected type can still be deselected when
        // the limit is reached. Example: with five ids selected, tapping one of them removes it,
        // while tapping a sixth falls to the else branch and shows the limit message.
        if (selectedIds.contains(workType.id) || selectedIds.size < 5) {
            // Walks every category down to the third level looking for the id. The return below is
            // a non-local return from chooseWorkType, so the scan stops at the first match.
            levelOneAdapter.data.forEachIndexed { firstPosition, levelOneWorkType ->
                levelOneWorkType.twoLevelCategory.forEachIndexed { secondPosition, levelTwoWorkType ->
                    levelTwoWorkType.workTypeList.forEach { levelThreeWorkType ->
                        if (levelThreeWorkType.id == workType.id) {
                            if (selectedIds.contains(levelThreeWorkType.id)) {     // 已经选择了该工种
                                // With singleSelect, an already chosen type is left as it is and
                                // only the navigation below runs.
                                if (singleSelect) { // 单选的话，直接展示选择过的选项
                                } else { // 多选的话，取消选择
                                    selectedIds.remove(levelThreeWorkType.id)
                                    // The totals count selected third-level types under each
                                    // first- and second-level category, so they must change in
                                    // step with selectedIds.
                                    levelOneWorkType.total--
                                    levelTwoWorkType.total--
                                    levelThreeWorkType.isSelected = false
                                }
                            } else {
                                selectedIds.add(levelThreeWorkType.id)
                                levelOneWorkType.total++
                                levelTwoWorkType.total++
                                levelThreeWorkType.isSelected = true
                            }
                            // When the match sits under a different first-level category, the
                            // first list's own click listener is called for that position.
                            // ScrollAndClickTask is then posted on secondList 100 ms later with
                            // the second-level position.
                            if (firstPosition != levelOneAdapter.selectedPosition) {
                                levelOneAdapter.getOnItemClickListener()!!.onItemClick(
                                    levelOneAdapter,
                                    binding.firstList.getChildAt(firstPosition),
                                    firstPosition
                                )
                                binding.secondList.postDelayed(ScrollAndClickTask(this, secondPosition), 100)
                            }
                            // Both lists are redrawn so the changed totals and tick states show.
                            levelOneAdapter.notifyDataSetChanged()
                            levelTwoAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                }
            }
        } else {
            // 已选数量达到上限：提示较长时用对话框，否则用 Toast
            val message = this.getString(R.string.max_work_count)
            message.let {
                // The dialog-or-toast cutoff is 15 characters: a 20-character message opens a
                // CommonDialog on the top activity, while a 10-character one shows a toast.
                // Nothing is shown when there is no top activity or AppUtils.hasText rejects the
                // text.
                val top = ActivityUtils.getTopActivity()
                if (top != null) {
                    if (AppUtils.hasText(message)) {
                        if (message.length > 15) {
                            val commonDialog = CommonDialog(top)
                            commonDialog.title = "提示"
                            val content = arrayOf<CharSequence>(it)
                            commonDialog.contentList = content.toMutableList()
                            commonDialog.leftText = "好的，知道了"
                            commonDialog.show()
                        } else {
                            ToastUtils.show(top, message)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val selectMode: Int = 0
    }
}
