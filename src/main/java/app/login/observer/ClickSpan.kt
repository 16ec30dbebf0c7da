/*
 * Clickable text span for the login code screen. A tap runs the supplied callback. When the link
 * is drawn, it takes the app's primary color, loses its underline and gets a transparent
 * background.
 */
package app.login.observer

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.worker.R
import com.branelor.worker.module.login.activity.LoginGetCodeActivity

/**
 * @PackageName: app.login.observer
 * @Description: 登录页富文本点击
 */
class ClickSpan(
    private val clickAction: () -> Unit,
    private val activity: LoginGetCodeActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(activity, R.color.colorPrimary)
        // Without this line, the default ClickableSpan drawing underlines the link.
        ds.isUnderlineText = false
        ds.bgColor = ContextCompat.getColor(
            activity,
            android.R.color.transparent
        ) //设置背景颜色     android.R.color.transparent 使用参考资源色值
    }
}
