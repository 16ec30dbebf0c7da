/*
 * Binds job list entries to item_work rows: title, pay, description, location, and settle mode,
 * worker count and duration as tags. A WorkChildClickListener is attached to the whole row. Items
 * arrive as Any and are cast to WorkListBean.Payload.Bean. setFooterVisible adds or removes a
 * lazily inflated footer with its view_end marker shown.
 */
package com.branelor.worker.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import app.ui.adapter.TextTagAdapter
import app.ui.adapter.WorkChildClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.WorkListBean
import com.zhy.view.flowlayout.TagFlowLayout

import app.util.AppUtils

import kotlin.jvm.internal.Ref

class WorkAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_work) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The !! after findViewById means the footer layout must contain view_end, or the first use
     * throws.
     */
    private val footerView by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_list_footer, null).apply {
            findViewById<View>(R.id.view_end)!!.visibility = View.VISIBLE
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = (item as WorkListBean.Payload.Bean)
        AppUtils.setSafeText(holder.getView<TextView>(R.id.work_title), bean.orderName)
        // When salaryYuan is null, only salaryUnit is shown.
        if (bean.salaryYuan != null) {
            AppUtils.setSafeText(holder.getView<TextView>(R.id.work_cost), bean.salaryYuan + bean.salaryUnit)
        } else {
            AppUtils.setSafeText(holder.getView<TextView>(R.id.work_cost), bean.salaryUnit)
        }
        AppUtils.setSafeText(holder.getView<TextView>(R.id.work_desc), bean.projectDescription)
        // city and district are concatenated with no separator.
        AppUtils.setSafeText(holder.getView<TextView>(R.id.work_location), bean.city + bean.district)
        val tags = Ref.ObjectRef<ArrayList<String>>()
        tags.element = arrayListOf(
            bean.settleMode,
            bean.workerCountDemand,
            bean.projectDuration
        )
        AppUtils.removeEmptyItems(tags.element)
        // A new TextTagAdapter is created on each bind, so a recycled row never keeps the previous
        // item's tags.
        holder.getView<TagFlowLayout>(R.id.flow_layout).adapter = TextTagAdapter(tags)

        // The listener is rebuilt on every bind with this adapter and the current holder.
        holder.itemView.setOnClickListener(
            WorkChildClickListener(
                this,
                holder
            )
        )

    }

    /**
     * true removes an existing footer and false adds one only when none is present, so repeated
     * calls never add it twice.
     */
    fun setFooterVisible(visible: Boolean) {
        if (visible) {
            if (hasFooterLayout()) {
                removeFooterView(footerView)
            }

        } else {
            if (!hasFooterLayout()) {
                addFooterView(footerView)
            }
        }
    }
}
