/*
 * Shows a work-type tag from an inflated data-binding layout, where actionText holds the tag and
 * titleText holds a supply line. Values are read from XML attributes first. Constructor arguments
 * then replace them if they pass AppUtils.hasText, and init pushes the result into the views
 * through setTag and setSupply. Later calls to those setters update the views but not the tagText
 * and supplyText properties.
 */
package com.branelor.worker.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import app.databinding.ItemMixWorkTagBinding


import com.branelor.worker.R

import androidx.databinding.DataBindingUtil
import app.util.AppUtils

/**
 * 组装的工种标签
 */
class MixWorkTag @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        tagText: String? = "",
        supplyText: String? = ""

) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the value chosen during init; setTag does not write back to it.
     */
    var tagText: String = ""
    var supplyText: String = ""
    /**
     * Inflated with attachToRoot set to true, so the layout root becomes a child of this
     * RelativeLayout.
     */
    var binding: ItemMixWorkTagBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_mix_work_tag, this, true)
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MixWorkTag, defStyleAttr, defStyleRes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and later, records the attribute data so layout inspection tools can
                // show where each value came from.
                saveAttributeDataForStyleable(context, R.styleable.MixWorkTag, attrs, array, defStyleAttr, defStyleRes)
            }
            // Styleable index 1 supplies the tag and index 0 the supply text; a missing attribute
            // gives null and keeps the empty default.
            array.getString(1)?.let {
                this.tagText = it
            }
            array.getString(0)?.let {
                this.supplyText = it
            }
            // Returns the TypedArray to its pool, so it must not be read after this line.
            array.recycle()
        }
        // A constructor argument replaces the XML value only when hasText accepts it. Otherwise the
        // value read from XML stays.
        if (AppUtils.hasText(tagText)) {
            this.tagText = tagText!!
        }
        if (AppUtils.hasText(supplyText)) {
            this.supplyText = supplyText!!
        }
        // Runs only after the XML and constructor values are merged, so the views show the final
        // choice.
        setTag(this.tagText)
        setSupply(this.supplyText)
    }

    /**
     * When supply fails hasText, the title is hidden and its text cleared, so old text cannot
     * reappear when it is shown again.
     */
    fun setSupply(supply: String) {
        if (AppUtils.hasText(supply)) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = supply
        } else {
            binding.titleText.visibility = View.GONE
            binding.titleText.text = ""
        }
    }

    /**
     * Overloads View.setTag(Object), and a String argument resolves here, so it sets the text
     * rather than the view's tag object. Unlike setSupply, it never hides the tag view; it only
     * empties it.
     */
    fun setTag(tag: String) {
        if (AppUtils.hasText(tag)) {
            binding.actionText.text = tag
        } else {
            binding.actionText.text = ""
        }
    }
}
