/*
 * Puts a red asterisk in front of a text view's current text.
 */
package app.main.worker.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 必填项标题：在文字前加红色的 *
 */
object ViewDecorator {

    fun decorate(view: TextView) {
        val text = SpannableStringBuilder("*").append(view.text)
        // Only the span from 0 to 1, the asterisk, is coloured. Calling decorate twice on the same
        // view adds a second asterisk.
        text.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
    }
}
