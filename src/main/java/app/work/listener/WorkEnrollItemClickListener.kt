/*
 * Opens WorkDetailActivity for the tapped enrolled-work row, passing the record's id and orderId
 * as extras.
 */
package app.work.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.branelor.worker.bean.WorkEnrollListBean
import com.branelor.worker.module.work.activity.EnrollWorkListActivity
import com.branelor.worker.module.work.activity.WorkDetailActivity

class WorkEnrollItemClickListener(val activity: EnrollWorkListActivity): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(activity, WorkDetailActivity::class.java)
        // The item at position is cast to WorkRecord for each extra, so any other item type in the
        // adapter throws ClassCastException here.
        intent.putExtra("workRecordId", (adapter.data[position] as WorkEnrollListBean.Payload.WorkRecord).id)
        intent.putExtra("orderId", (adapter.data[position] as WorkEnrollListBean.Payload.WorkRecord).orderId)
        activity.startActivity(intent)
    }

}
