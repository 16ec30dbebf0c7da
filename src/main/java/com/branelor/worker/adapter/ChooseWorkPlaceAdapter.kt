/*
 * Binds one level of an area picker (province, city or district, chosen by the Place given at
 * construction) to item_work_place_level rows. Province rows highlight the row at selectedPosition
 * and give the rows directly above and below it their own backgrounds. City and district rows
 * color the row at selectedPosition and show a check mark on the row that matches the stored
 * selectedCity or selectedDistrict. selectItem, clearSelection and getSelectedItem change or read
 * this shared state, and the first two redraw every row through notifyDataSetChanged.
 */
package com.branelor.worker.adapter

import android.widget.RelativeLayout

import app.util.AppUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branelor.worker.R
import com.branelor.worker.bean.AreaBean
import com.scwang.smart.refresh.layout.util.SmartUtil

class ChooseWorkPlaceAdapter(private val type: Place) : BaseQuickAdapter<AreaBean.Payload, BaseViewHolder>(R.layout.item_work_place_level) {

    /**
     * 已选中的市
     */
    @JvmField
    var selectedCity : AreaBean.Payload? = null
    /**
     * 已选中的区
     */
    @JvmField
    var selectedDistrict : AreaBean.Payload? = null
    /**
     * 当前选中的item
     */
    @JvmField
    var selectedPosition : Int = -1

    /**
     * Both paddings are converted from dp to pixels once, when the adapter is built; topPadding
     * (3dp) replaces the 13dp top inset on the first row only.
     */
    private val topPadding = SmartUtil.dp2px(3f)
    private val itemPadding = SmartUtil.dp2px(13f)


    override fun convert(holder: BaseViewHolder, item: AreaBean.Payload) {
        item.let {
            // type is fixed for the adapter's lifetime, so one instance only ever renders one
            // level.
            when(type) {
                Place.Province -> {
                    holder.setText(R.id.item_tv_name, AppUtils.nullToEmpty(it.areaName))
                    // selectedPosition is -1 when nothing is chosen, so no row position matches
                    // and every row takes the unselected color and hides the mark.
                    if (selectedPosition == holder.layoutPosition) {
                        holder.setTextColor(R.id.item_tv_name, AppUtils.getColor(R.color.blue_1890ff))
                        holder.setGone(R.id.view_select_mark, false)
                    } else {
                        holder.setTextColor(R.id.item_tv_name, AppUtils.getColor(R.color.black_333333))
                        holder.setGone(R.id.view_select_mark, true)
                    }

                    // 设置背景
                    if (selectedPosition == holder.layoutPosition) {
                        holder.itemView.setBackgroundResource(R.drawable.choose_work_place_province_rb)
                    } else if (holder.layoutPosition == selectedPosition - 1) {
                        holder.itemView.setBackgroundResource(R.drawable.choose_work_place_province_rt)
                    } else if (holder.layoutPosition == selectedPosition + 1) {
                        holder.itemView.setBackgroundResource(R.drawable.choose_work_place_province_lb)
                    } else {
                        holder.itemView.setBackgroundResource(R.color.grey_f5f5f5)
                    }

                }

                Place.City -> {
                    holder.setText(R.id.item_tv_name, AppUtils.nullToEmpty(it.areaName))
                    if (selectedPosition == holder.layoutPosition) {
                        holder.setTextColor(R.id.item_tv_name, AppUtils.getColor(R.color.blue_1890ff))
                    } else {
                        holder.setTextColor(R.id.item_tv_name, AppUtils.getColor(R.color.text_dark))
                    }

                    // 设置选中状态
                    if (selectedCity != null) {
                        // A row counts as the chosen city only when area code, parent code and
                        // name all match, so the check mark follows the data rather than the row
                        // position.
                        if (selectedCity!!.areaCode == it.areaCode && selectedCity!!.parentAreaCode == it.parentAreaCode && selectedCity!!.areaName == it.areaName) {
                            holder.setGone(R.id.iv_selected_state, false)
                        } else {
                            holder.setGone(R.id.iv_selected_state, true)
                        }
                    } else {
                        holder.setGone(R.id.iv_selected_state, true)
                    }

                    // bindingAdapterPosition 0 is the first item of this adapter; it gets the
                    // smaller top padding while the bottom padding stays 13dp.
                    if (holder.bindingAdapterPosition == 0) {
                        holder.getView<RelativeLayout>(R.id.content_layout).setPadding(0, topPadding, 0, itemPadding)
                    } else {
                        holder.getView<RelativeLayout>(R.id.content_layout).setPadding(0, itemPadding, 0, itemPadding)
                    }

                }

                Place.District -> {
                    holder.setText(R.id.item_tv_name, AppUtils.nullToEmpty(it.areaName))
                    if (selectedPosition == holder.layoutPosition) {
                        holder.setTextColor(R.id.item_tv_name, AppUtils.getColor(R.color.blue_1890ff))
                    } else {
                        holder.setTextColor(R.id.item_tv_name, AppUtils.getColor(R.color.text_dark))
                    }

                    // 设置选中状态
                    if (selectedDistrict != null) {
                        // The district check uses the same three-field match as the city branch,
                        // but against selectedDistrict.
                        if (selectedDistrict!!.areaCode == it.areaCode && selectedDistrict!!.parentAreaCode == it.parentAreaCode && selectedDistrict!!.areaName == it.areaName) {
                            holder.setGone(R.id.iv_selected_state, false)
                        } else {
                            holder.setGone(R.id.iv_selected_state, true)
                        }
                    } else {
                        holder.setGone(R.id.iv_selected_state, true)
                    }

                    // Same padding rule as the city branch.
                    if (holder.bindingAdapterPosition == 0) {
                        holder.getView<RelativeLayout>(R.id.content_layout).setPadding(0, topPadding, 0, itemPadding)
                    } else {
                        holder.getView<RelativeLayout>(R.id.content_layout).setPadding(0, itemPadding, 0, itemPadding)
                    }

                }
            }
        }


    }

    /**
     * Stores the position and the item at it as selectedDistrict and clears selectedCity; position
     * must be inside data, or data[position] throws.
     */
    fun selectItem(position: Int) {
        selectedPosition = position
        selectedDistrict = data[position]
        selectedCity = null
        notifyDataSetChanged()
    }

    /**
     * Empties the list as well as the position and district, so getSelectedItem returns null
     * afterwards.
     */
    fun clearSelection() {
        selectedPosition = -1
        data.clear()
        selectedDistrict = null
        notifyDataSetChanged()
    }

    fun getSelectedItem(): AreaBean.Payload? {
        // The range check covers both -1 and a position left over after the list shrank, returning
        // null instead of throwing.
        return if (selectedPosition in data.indices) {
            data[selectedPosition]
        } else {
            null
        }
    }
}
