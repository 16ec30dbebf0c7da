/*
 * Observes the second-level area request of ChoosePlaceActivity. On success it loads the city
 * adapter. When a city was chosen before and the province step has set dataLoaded, it scrolls to
 * that city and simulates a click on it. On failure it shows the server message in a dialog or a
 * toast.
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
 *  二级区域数据结果观察者
 */
class SecondaryAreaDataObserver(private val activity: ChoosePlaceActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val apiResult = o as ApiResult<AreaBean>
        if (apiResult.isSuccess) {
            activity.cityAdapter.setNewInstance(apiResult.data.payload)
            activity.cityAdapter.notifyDataSetChanged()
            //如果原来选择了城市
            if (activity.selectedCity != null) {
                //找到对应的位置并将其选中
                var find = false
                // Int.MAX_VALUE is only a placeholder. It is read only when find is true, after a
                // match has overwritten it.
                var index = Int.MAX_VALUE
                for ((i, payload) in activity.cityAdapter.data.withIndex()) {
                    if (activity.selectedCity!!.areaCode == payload.areaCode) {
                        index = i
                        find = true
                        break
                    }
                }
                // Unlike the province step, there is no fallback to the first item: with no match,
                // or with dataLoaded still false, no city is clicked.
                if (find && activity.dataLoaded) {
                    (activity.binding as ChoosePlaceBinding).secondList.scrollToPosition(index)
                    (activity.binding as ChoosePlaceBinding).secondList.postDelayed({
                        // Runs 100 ms after the scroll request and needs the adapter's item click
                        // listener to be set, because !! throws on null.
                        activity.cityAdapter.getOnItemClickListener()!!.onItemClick(activity.cityAdapter, (activity.binding as ChoosePlaceBinding).secondList, index)
                    }, 100L)
                }
            }
        } else {
            val message = apiResult.message
            if (null != message) {
                val topActivity = ActivityUtils.getTopActivity()
                if (null != topActivity && AppUtils.hasText(message)) {
                    // Messages longer than 15 characters get a dialog, and shorter ones get a
                    // toast.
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
