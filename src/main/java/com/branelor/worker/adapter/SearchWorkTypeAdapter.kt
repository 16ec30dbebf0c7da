/*
 * Binds work type search results to item_history_filter rows, each with a title and a nested
 * three-column grid of that result's workTypeList. The grid's adapter is created once per row view
 * and reused when the row is recycled, so only its data is swapped.
 */
package com.branelor.worker.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.grid.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.util.SmartUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.WorkTypeSearchBean

class SearchWorkTypeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_history_filter) {

    // data 的 setter 是库内部可见的，这里直接替换子列表的数据
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as WorkTypeSearchBean.Payload
        // The divider is hidden on the first row and shown on all later rows.
        holder.setGone(R.id.view_divider, holder.bindingAdapterPosition == 0)
        holder.setText(R.id.tv_history, bean.name)

        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // Setup runs only while the nested RecyclerView has no adapter, so the spacing decoration
        // is not stacked again on rebinds.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            // true sets multiSelect in the nested adapter.
            recyclerView.adapter = WorkTypeLevelThreeAdapter(true)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(3, SmartUtil.dp2px(8f), false))
        }
        (recyclerView.adapter as WorkTypeLevelThreeAdapter).data = bean.workTypeList
        (recyclerView.adapter as WorkTypeLevelThreeAdapter).notifyDataSetChanged()

    }

}
