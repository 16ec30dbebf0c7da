/*
 * Binds first-level work types to a side list. The row at selectedPosition is bold, dark and
 * marked with an icon, and the rows just above and below it get their own backgrounds. Each row
 * also shows its total as a count badge, capped at 99+ and hidden at zero or below.
 */
package com.branelor.worker.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import app.util.AppUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.WorkTypeBean

class WorkTypeLevelOneAdapter : BaseQuickAdapter<WorkTypeBean.WorkTypeLevelOne, BaseViewHolder>(R.layout.item_work_type_level_one) {

    /**
     * -1 means no row is selected; it is compared with layoutPosition on each bind, so after
     * changing it the affected rows must be rebound to update.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: WorkTypeBean.WorkTypeLevelOne) {
        item.let {
            val titleTv = holder.getView<TextView>(R.id.item_tv_title)
            val totalTv = holder.getView<TextView>(R.id.item_tv_total)
            val selectedIcon = holder.getView<View>(R.id.iv_select_icon)
            AppUtils.setSafeText(titleTv, it.name)
            if (selectedPosition == holder.layoutPosition) {
                titleTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                titleTv.setTextColor(AppUtils.getColor(R.color.text_dark))
                selectedIcon.visibility = View.VISIBLE
                holder.itemView.setBackgroundResource(R.drawable.choose_work_place_province_rb)
            } else {
                titleTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                titleTv.setTextColor(AppUtils.getColor(R.color.black_333333))
                selectedIcon.visibility = View.GONE
                // Example: with selectedPosition 2, row 1 gets the rt background and row 3 the lb
                // background. With -1, row 0 gets lb.
                if (holder.layoutPosition == selectedPosition - 1) {
                    // 上一个item
                    holder.itemView.setBackgroundResource(R.drawable.choose_work_place_province_rt)
                } else if (holder.layoutPosition == selectedPosition + 1) {
                    // 下一个item
                    holder.itemView.setBackgroundResource(R.drawable.choose_work_place_province_lb)

                } else {
                    // 其他item
                    holder.itemView.setBackgroundResource(R.color.grey_f5f5f5)
                }
            }

            // Example: total 150 shows 99+, total 7 shows 7, and total 0 or less hides the badge.
            if (it.total>99) {
                totalTv.setText("99+")
                totalTv.visibility = View.VISIBLE
            } else if (it.total > 0) {
                totalTv.setText("" + it.total)
                totalTv.visibility = View.VISIBLE
            } else {
                totalTv.visibility = View.GONE
            }

        }
    }
}
