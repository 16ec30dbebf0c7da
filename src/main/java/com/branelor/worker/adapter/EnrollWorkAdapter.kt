/*
 * Binds enrolled job records to item_work rows with load-more support. Each row shows the order's
 * title, pay, description, location and tags, a state image, and the apply date written into the
 * work_cancel text, which also gets an EnrollChildClickListener. Items arrive as Any and are cast
 * to WorkEnrollListBean.Payload.WorkRecord, so the list must hold only that type. setFooterVisible
 * adds or removes a lazily inflated footer.
 */
package com.branelor.worker.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.WorkEnrollListBean
import com.zhy.view.flowlayout.TagFlowLayout

import app.util.AppUtils

import app.ui.adapter.EnrollChildClickListener
import app.ui.adapter.TextTagAdapter

import java.text.SimpleDateFormat

import kotlin.jvm.internal.Ref

class EnrollWorkAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_work), LoadMoreModule {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated on first use, when context is available, and then reused, so the same view instance
     * is added and removed; the !! means the footer layout must contain view_end.
     */
    private val footerView by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_list_footer, null).apply {
            findViewById<View>(R.id.view_end)!!.visibility = View.VISIBLE
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any other item type throws ClassCastException here.
        val bean = (item as WorkEnrollListBean.Payload.WorkRecord)
        AppUtils.setSafeText(holder.getView<TextView>(R.id.work_title), bean.orderVo.orderName)
        // With salaryYuan present, amount and unit are joined into one string; otherwise only the
        // unit is shown.
        if (bean.orderVo.salaryYuan != null) {
            AppUtils.setSafeText(holder.getView<TextView>(R.id.work_cost), bean.orderVo.salaryYuan + bean.orderVo.salaryUnit)
        } else {
            AppUtils.setSafeText(holder.getView<TextView>(R.id.work_cost), bean.orderVo.salaryUnit)
        }
        AppUtils.setSafeText(holder.getView<TextView>(R.id.work_desc), bean.orderVo.projectDescription)
        AppUtils.setSafeText(holder.getView<TextView>(R.id.work_location), bean.orderVo.city + bean.orderVo.district)
        // The tag list is wrapped in a Ref.ObjectRef because that wrapper is what TextTagAdapter
        // is given here; a new tag adapter is built on every bind.
        val tags = Ref.ObjectRef<ArrayList<String>>()
        tags.element = arrayListOf(
            bean.orderVo.settleMode,
            bean.orderVo.workerCountDemand,
            bean.orderVo.projectDuration
        )
        AppUtils.removeEmptyItems(tags.element)
        holder.getView<TagFlowLayout>(R.id.flow_layout).adapter = TextTagAdapter(tags)

        // 设置已报名响应事件
        holder.getView<TextView>(R.id.work_cancel).setOnClickListener(
            EnrollChildClickListener(
                this,
                holder
            )
        )

        // 设置已报名的状态
        // 设置状态
        if (bean.applyStatus == 999) {
            holder.setVisible(R.id.iv_state, true)
            holder.setImageResource(R.id.iv_state, R.mipmap.img_cancel_work_state)
        } else {
            // Reached only when applyStatus is not 999, so the applyStatus image takes precedence;
            // orderStatus is compared as a string.
            if (bean.orderVo.orderStatus == "999") {
                // 招聘停止
                holder.setVisible(R.id.iv_state, true)
                holder.setImageResource(R.id.iv_state, R.mipmap.img_work_stop_state)
            } else {
                // Hiding the image here resets a recycled row that showed one before.
                holder.setVisible(R.id.iv_state, false)
            }
        }

        // The same view that received the click listener is restyled as plain 14sp grey text on a
        // transparent background, with padding cleared.
        holder.getView<TextView>(R.id.work_cancel).let {
            it.setPadding(0, 0, 0, 0)
            it.setTextColor(AppUtils.getColor(R.color.grey_666666))
            it.setTextSize(14f)
            it.setBackgroundColor(AppUtils.getColor(android.R.color.transparent))
            // A null applyAt passes null to setSafeText instead of a formatted yyyy-MM-dd date.
            AppUtils.setSafeText(it, bean.applyAt?.let { applyAt -> SimpleDateFormat("yyyy-MM-dd").format(applyAt) })

        }

    }

    /**
     * true removes the footer if one is present and false adds it if none is present; the
     * hasFooterLayout checks stop repeated calls from adding it twice.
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
