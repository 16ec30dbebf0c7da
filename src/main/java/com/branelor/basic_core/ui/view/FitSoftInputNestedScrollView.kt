/*
 * NestedScrollView that tracks the views used for soft keyboard handling. On attach it registers a
 * global layout listener and caches its first child group and that group's last child; on detach
 * it removes the same listener. Callers record the focused view through requestFocusView, and
 * contentLayout is a public slot that other code can set.
 */
package com.branelor.basic_core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

import ui.softinput.SoftInputLayoutListener

class FitSoftInputNestedScrollView : NestedScrollView {

    /**
     * 底层的根布局
     */
    var contentLayout: RelativeLayout? = null
    /**
     * scrollView的第一个子View
     */
    var scrollContent : ViewGroup? = null
    /**
     * scrollView中最底部的子View
     */
    var bottomChild : View? = null
    /**
     * 获得焦点的View
     */
    var focusedView: View? = null

    /**
     * Gets this view and runs on every global layout pass while the view is attached, which
     * includes the soft keyboard opening or closing.
     */
    private val softInputListener = SoftInputLayoutListener(this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE)
            : super(context, attrs, defStyle)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(softInputListener)
        // scrollContent and bottomChild are set only when the first child is a ViewGroup with at
        // least one child; otherwise they keep their earlier values, which are null on the first
        // attach.
        if (childCount > 0) {
            val firstChild = getChildAt(0)
            if (firstChild is ViewGroup) {
                if (firstChild.childCount > 0) {
                    scrollContent = firstChild
                    bottomChild = firstChild.getChildAt(firstChild.childCount - 1)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the same instance undoes the registration made in onAttachedToWindow, so the
        // listener is not called after the view leaves the window.
        viewTreeObserver.removeOnGlobalLayoutListener(softInputListener)
    }

    /**
     * 标记当前获得焦点控件的view，不一定是editText
     */
    fun requestFocusView(view : View?) {
        focusedView = view
    }

}
