/*
 * Shows a message on the top activity, using a dialog for long text and a toast for short text; a
 * null or textless message, or no top activity, shows nothing.
 */
package ui.permission

import app.dialog.CommonDialog

import app.util.AppUtils

import com.blankj.utilcode.util.ActivityUtils

object MessageDialogs {
    @JvmStatic
    fun showMessageDialog(message: String?) {
        if (message == null) {
            return
        }
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!AppUtils.hasText(message)) {
            return
        }
        // A 16-character message opens the dialog, while one of 15 characters or fewer becomes a
        // toast.
        if (message.length > 15) {
            CommonDialog(activity).apply {
                title = "提示"
                setContent(message)
                leftText = "好的，知道了"
                show()
            }
        } else {
            ToastUtils.show(activity, message)
        }
    }
}
