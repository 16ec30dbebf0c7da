/*
 * Draws the text in the view's starting typeface, but switches to the default typeface while a
 * hint is set and the text is empty, so the hint does not take on that starting face.
 */
package com.branelor.worker.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 自动加粗，在TextView为空的时候，取消粗体
 */
class AutoBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Read after the superclass constructor has applied the XML attributes, so it holds the face
     * the layout set.
     */
    private val originalTypeface = paint.typeface

    override fun onDraw(canvas: Canvas) {
        if (hint != null && text != null) {
            // The face is chosen again on every draw, because empty text means the hint is what
            // gets drawn.
            if (text.isEmpty()) {
                paint.typeface = Typeface.DEFAULT
            } else {
                paint.typeface = originalTypeface
            }
        } else {
            paint.typeface = originalTypeface
        }

        super.onDraw(canvas)
    }
}
