/*
 * Binds report records to item_report_record rows, showing the violation description, the work
 * type after a fixed label string, and the creation date as yyyy-MM-dd. Items are cast to
 * ReportRecordBean. setFooterVisible adds or removes a lazily inflated footer whose bottom image
 * is set to img_inform_list_bottom.
 */
package com.branelor.worker.adapter

import android.view.LayoutInflater
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.ReportRecordBean

import app.util.AppUtils

import java.text.SimpleDateFormat

class ReportRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_report_record) {

    /**
     * The ?. leaves the footer unchanged when its layout has no iv_bottom.
     */
    private val footerView by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_list_footer, null).apply {
            findViewById<ImageView>(R.id.iv_bottom)?.setImageResource(R.mipmap.img_inform_list_bottom)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        (item as ReportRecordBean).let {
            holder.setText(R.id.tv_report_content, AppUtils.nullToEmpty(it.violationDescription))
            holder.setText(R.id.tv_work_type, AppUtils.getString(R.string.report_work_type) + AppUtils.nullToEmpty(it.workTypeName))
            // A null createdAt becomes null before nullToEmpty, so an empty text is shown
            // instead of a date.
            holder.setText(R.id.tv_report_time, AppUtils.nullToEmpty(it.createdAt?.let { createdAt -> SimpleDateFormat("yyyy-MM-dd").format(createdAt) }))
        }
    }

    /**
     * true removes an existing footer and false adds this footer only when none is present.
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
