/*
 * Binds second-level work-type rows where at most one row, the one at expandedPosition, is
 * expanded. Each row shows its name, with the total appended in bold primary colour when it is
 * positive. An expanded row fills a nested two-column grid with its workTypeList. Taps on rl_item
 * go to WorkTypeLevelTwoChildClickListener, which is given this adapter, and the next bind reads
 * whatever expandedPosition then holds.
 */
package com.branelor.worker.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.WorkTypeLevelTwoChildClickListener
import app.ui.adapter.ScrollIntoViewRunnable
import app.grid.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.WorkTypeBean
import app.util.AppUtils

class WorkTypeLevelTwoAdapter :
    BaseQuickAdapter<WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo, BaseViewHolder>(R.layout.item_work_type_level_two) {

    // 记录展开的下标
    @JvmField
    var expandedPosition = -1

    init {
        // 添加子view的点击事件监听
        addChildClickViewIds(R.id.rl_item)
        setOnItemChildClickListener(WorkTypeLevelTwoChildClickListener(this))
    }

    // BRVAH 中 data 的 setter 为 internal
    @Suppress("INVISIBLE_SETTER")
    override fun convert(holder: BaseViewHolder, item: WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo) {
        // For name "Tiles" and total 5 the text reads "Tiles（ 5 ）" with only the 5 bold and
        // coloured; a zero or negative total shows the bare name.
        if (item.total > 0) {
            val name = AppUtils.nullToEmpty(item.name)
            val total = item.total.toString()
            SpanUtils.with(holder.getView<TextView>(R.id.tv_name))
                .append(name)
                .append("（ ")
                .append(total)
                .setBold()
                .setForegroundColor(AppUtils.getColor(R.color.colorPrimary))
                .append(" ）")
                .create()
        } else {
            holder.setText(R.id.tv_name, AppUtils.nullToEmpty(item.name))
        }

        val currentPosition = holder.layoutPosition
        if (currentPosition == expandedPosition) {
            holder.setImageResource(
                R.id.iv_bt,
                R.mipmap.ic_task_select_bt_unfold
            )//展开
            //显示
            val recyclerView = holder.getView<RecyclerView>(R.id.rv)
            recyclerView.visibility = View.VISIBLE
            // The layout manager, nested adapter and spacing decoration are set up once per view
            // holder, so rebinding a recycled holder only swaps the data and decorations don't
            // stack.
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = WorkTypeLevelThreeAdapter()
                recyclerView.addItemDecoration(GridSpacingItemDecoration(2, SmartUtil.dp2px(8f), false))
            }
            (recyclerView.adapter as WorkTypeLevelThreeAdapter).data = item.workTypeList
            (recyclerView.adapter as WorkTypeLevelThreeAdapter).notifyDataSetChanged()
        } else {
            holder.setImageResource(R.id.iv_bt, R.mipmap.ic_task_select_bt_off)
            holder.setGone(R.id.rv, true)
        }
        if (expandedPosition == holder.bindingAdapterPosition) {
            // Posting defers the scroll until after the current layout pass.
            holder.itemView.post(ScrollIntoViewRunnable(holder, this))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
