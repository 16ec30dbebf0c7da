/*
 * Observes the work-type request of ChooseWorkTypeActivity. On success it stores the result and
 * loads the first-level list. It then replays the work types passed in the launching intent as
 * selections across all three levels, and finally posts SelectFirstLevelTask after 200 ms.
 * Selection state lives in the activity's selectedIds and in the items' total counters and
 * isSelected flags. On failure it shows the server message as a dialog or a toast.
 */
package app.work.listener

import androidx.lifecycle.Observer
import app.databinding.ChooseWorkTypeBinding
import app.dialog.CommonDialog
import app.mvvm.ApiResult
import app.util.AppUtils
import com.branelor.worker.bean.WorkTypeBean
import com.branelor.worker.bean.WorkTypeUploadBean
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity
import ui.permission.ToastUtils
import com.blankj.utilcode.util.ActivityUtils

class WorkTypeDataObserver(private val activity: ChooseWorkTypeActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val apiResult = o as ApiResult<*>
        if (apiResult.isSuccess) {
            //请求成功，更新一级数据列表，不用额外处理二级，三级的列表
            val workTypeBean = apiResult.data as WorkTypeBean?
            activity.currentWorkType = workTypeBean
            // Non-null data is a precondition, because !! throws when a success result carries no
            // data.
            activity.levelOneAdapter.setNewInstance(workTypeBean!!.payload)
            activity.levelOneAdapter.notifyDataSetChanged()
            //处理之前已经选择的数据
            val workTypeList = activity.intent.getSerializableExtra("workTypeList") as List<WorkTypeUploadBean>
            // Each uploaded workTypeId is compared with every level-three item, and each match
            // toggles. An id listed twice therefore ends unselected: the first pass adds it and
            // raises both totals to 1, and the second pass removes it and brings them back to 0.
            workTypeList.forEachIndexed { _, upload ->
                activity.levelOneAdapter.data.forEachIndexed { _, one ->
                    one.twoLevelCategory.forEach { two ->
                        two.workTypeList.forEach { three ->
                            if (three.id == upload.workTypeId) {
                                //获取对应的id
                                if (activity.selectedIds.contains(three.id)) {
                                    //如果存在，则取消选择状态即可
                                    activity.selectedIds.remove(three.id)
                                    // The counters move with the selection, so the level-one and
                                    // level-two totals track how many children this loop has
                                    // selected.
                                    one.total--
                                    two.total--
                                    three.isSelected = false
                                } else {
                                    activity.selectedIds.add(three.id)
                                    one.total++
                                    two.total++
                                    three.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
            (activity.binding as ChooseWorkTypeBinding).firstList.postDelayed(SelectFirstLevelTask(activity), 200L)
        } else {
            // A 20-character message gets a dialog on the top activity, and a message of 15
            // characters or fewer gets a toast. Nothing is shown without a top activity or text.
            val message = apiResult.message
            if (null != message) {
                val topActivity = ActivityUtils.getTopActivity()
                if (null != topActivity && AppUtils.hasText(message)) {
                    if (message.length > 15) {
                        CommonDialog(topActivity).apply { title = "提示"; setContent(message); leftText = "好的，知道了" }.show()
                    } else {
                        ToastUtils.show(topActivity, message)
                    }
                }
            }
        }
    }

}
