/*
 * Error callback for the resume display screen. It shows the message on whichever activity is on
 * top, then finishes the display activity.
 */
package app.resume.edit.listener

import android.app.Activity
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity
import ui.permission.ToastUtils
import app.dialog.CommonDialog
import app.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils

/**
 * @PackageName: app.resume.edit.listener
 * @Description: 错误处理
 */
class ResumeErrorAction(private val activity: ResumeDisplayActivity):(String) -> Unit {
    override fun invoke(msg: String) {
        val currentActivity: Activity? =
            ActivityUtils.getTopActivity()
        if (currentActivity != null) {
            if (AppUtils.hasText(msg)) {
                // Messages longer than 15 characters go to a CommonDialog with a single
                // acknowledge button. For example, a 20-character error gets a dialog and an
                // 8-character one gets a toast.
                if (msg.length > 15) {
                    val commonDialog =
                        CommonDialog(
                            currentActivity
                        )
                    commonDialog.title = "提示"
                    commonDialog.setContent(msg)
                    commonDialog.leftText = "好的，知道了"
                    commonDialog.show()
                } else {
                    ToastUtils.show(
                        currentActivity,
                        msg
                    )
                }
            }
        }
        // This runs even when there is no top activity or the message is blank.
        activity.finish()
    }
}
