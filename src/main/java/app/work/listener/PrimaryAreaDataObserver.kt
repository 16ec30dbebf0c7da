/*
 * Observes the first-level area request of ChoosePlaceActivity. On success it fills the province
 * adapter, finds the province chosen earlier by areaCode, and simulates a click on that province
 * or on the first one. On failure it shows the server message. The dataLoaded flag it sets is read
 * by SecondaryAreaDataObserver.
 */
package app.work.listener

import androidx.lifecycle.Observer
import app.databinding.ChoosePlaceBinding
import app.dialog.CommonDialog
import app.mvvm.ApiResult
import app.util.AppUtils
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.module.work.activity.ChoosePlaceActivity
import ui.permission.ToastUtils
import com.blankj.utilcode.util.ActivityUtils

/**
 * 一级区域数据结果观察者
 */

class PrimaryAreaDataObserver(private val activity: ChoosePlaceActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val apiResult = o as ApiResult<AreaBean>
        if (apiResult.isSuccess) {
            activity.provinceAdapter.setNewInstance(apiResult.data.payload)
            activity.provinceAdapter.notifyDataSetChanged()
            // Stays 0 when nothing was chosen or the chosen areaCode is absent, so the first
            // province is clicked. With 5 provinces and a match at position 3, index becomes 3. An
            // empty list fails the size check, so nothing is clicked.
            var index = 0
            //如果原来选择了省份
            if (activity.selectedProvince != null) {
                // Set whenever a province was chosen before, even if no match is found.
                // SecondaryAreaDataObserver restores the city only while this is true.
                activity.dataLoaded = true
                for ((i, payload) in activity.provinceAdapter.data.withIndex()) {
                    // Matching uses areaCode alone, and the first equal entry wins.
                    if (activity.selectedProvince!!.areaCode == payload.areaCode) {
                        index = i
                        break
                    }
                }
            }
            //模拟点击事件，选择省份，未找到时选择第一个
            if (activity.provinceAdapter.data.size > index) {
                (activity.binding as ChoosePlaceBinding).firstList.scrollToPosition(index)
                (activity.binding as ChoosePlaceBinding).firstList.postDelayed({ activity.provinceAdapter.getOnItemClickListener()!!.onItemClick(activity.provinceAdapter, (activity.binding as ChoosePlaceBinding).firstList, index) }, 100L)//延迟
            }
        } else {
            val message = apiResult.message
            if (null != message) {
                // The top activity from ActivityUtils is used instead of ChoosePlaceActivity.
                // Nothing is shown when it is null or when AppUtils.hasText rejects the message.
                val topActivity = ActivityUtils.getTopActivity()
                if (null != topActivity && AppUtils.hasText(message)) {
                    // A 16-character message gets a dialog on the top activity, and a 15-character
                    // one gets a toast.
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
