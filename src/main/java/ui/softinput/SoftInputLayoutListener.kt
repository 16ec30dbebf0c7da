/*
 * On every global layout, compares the root height with the visible window frame to tell whether
 * the soft keyboard is up. While it is, a filler RelativeLayout as tall as the covered area is
 * appended to the scroll content and a ScrollToViewRunnable is posted; once the keyboard is gone,
 * the filler is removed. The scroll view's contentLayout field records the filler, so it is added
 * only once each time the keyboard appears.
 */
package ui.softinput

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams

import com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView

class SoftInputLayoutListener(private val scrollView: FitSoftInputNestedScrollView) : OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (scrollView.focusedView == null) {
            return
        }
        val visibleFrame = Rect()
        //visibleFrame will be populated with the coordinates of your view that area still visible.
        scrollView.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = visibleFrame.bottom - visibleFrame.top

        val heightDiff = scrollView.rootView.height - visibleHeight
        // Either test marks the keyboard as open: a root of 1920 with a visible height of 1100
        // gives a difference of 820, which is above 300.
        if (heightDiff > 300 || heightDiff > scrollView.rootView.height / 3) {
            //键盘弹出的情况

            //填充布局高度为键盘高度，这样滚动到最底端就能刚好显示获得焦点的输入框了
            if (scrollView.contentLayout == null && scrollView.scrollContent != null && scrollView.bottomChild != null) {
                val params = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightDiff
                )
                //填充到scrollContent布局中的底部，这里应该是底部的某个子元素下面
                if (scrollView.scrollContent is RelativeLayout) {
                    params.addRule(RelativeLayout.BELOW, scrollView.bottomChild!!.id)
                }
                // Assigning contentLayout here makes later layout passes skip this block until the
                // filler is removed.
                scrollView.contentLayout = RelativeLayout(scrollView.context)
                scrollView.contentLayout!!.layoutParams = params
                scrollView.scrollContent!!.addView(scrollView.contentLayout)
                // Posted so the scroll runs after the added filler has been laid out, letting the
                // content scroll far enough.
                scrollView.post(ScrollToViewRunnable(scrollView, heightDiff))
            }
        } else {
            // Without a filler this branch does nothing.
            if (scrollView.contentLayout != null) {
                scrollView.scrollContent!!.removeView(scrollView.contentLayout)
                scrollView.contentLayout = null
            }
        }
    }

}
