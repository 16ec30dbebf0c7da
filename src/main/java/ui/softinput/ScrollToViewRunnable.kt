/*
 * Runnable that scrolls a FitSoftInputNestedScrollView so its focused view's bottom edge lands
 * scrollY pixels below the scroll view's top on screen.
 */
package ui.softinput

import com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView

/**
 * 输入框自动滚动到可见区域
 */
class ScrollToViewRunnable(
    private val scrollView: FitSoftInputNestedScrollView,
    private val scrollY: Int
) : Runnable {

    override fun run() {
        //滚动到处于键盘之上
        val scrollOut = IntArray(2)
        scrollView.getLocationOnScreen(scrollOut)
        val focusOut = IntArray(2)
        // Example: with the scroll view's top at 100, the focused view's top at 900, a height of
        // 50 and scrollY of 400, the call is scrollBy(0, 450).
        scrollView.focusedView!!.getLocationOnScreen(focusOut)
        //向下滑动到正好显示焦点view的距底高度为键盘高度
        scrollView.scrollBy(0, focusOut[1] + scrollView.focusedView!!.height - scrollOut[1] - scrollY)
    }
}
