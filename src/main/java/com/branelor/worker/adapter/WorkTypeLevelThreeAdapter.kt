/*
 * Binds third-level work types to rows whose root view is the title text. Each row's selected
 * state comes from the item's own isSelected flag, and a WorkTypeLevelThreeClickListener is set as
 * the item click listener from construction.
 */
package com.branelor.worker.adapter

import androidx.appcompat.widget.AppCompatTextView

import app.util.AppUtils

import app.ui.adapter.WorkTypeLevelThreeClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.WorkTypeBean

class WorkTypeLevelThreeAdapter(@JvmField val multiSelect: Boolean = false) : BaseQuickAdapter<WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree, BaseViewHolder>(R.layout.item_work_type_workers) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        setOnItemClickListener(
            WorkTypeLevelThreeClickListener(
                this
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree) {
        item.let {
            // The cast requires item_work_type_workers to have an AppCompatTextView as its root
            // view.
            val title = holder.itemView as AppCompatTextView
            AppUtils.setSafeText(title, it.name)
            // Selection is read from the item, not the adapter, so it stays correct when rows are
            // recycled.
            holder.itemView.isSelected = it.isSelected

        }
    }
}
