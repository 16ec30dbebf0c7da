/*
 * Colours each digit of a text separately and leaves every other character unstyled.
 */
package app.devtools.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import app.util.AppUtils

/**
 * 文字样式：把文字中的数字（如记录条数）标成指定颜色
 */
object AppSpanStyle {

    @JvmStatic
    fun colorDigits(text: String, @ColorRes colorRes: Int): CharSequence {
        val span = SpannableString(text)
        for (i in text.indices) {
            if (Character.isDigit(text[i])) {
                // Each digit gets its own one-character span object, so "12 rows" carries two
                // spans, at indices 0 and 1.
                span.setSpan(ForegroundColorSpan(AppUtils.getColor(colorRes)), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }
}
