package app.resume.edit.listener

import android.app.Activity
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity
import ui.permission.ToastUtils
import app.dialog.CommonDialog

/**
 * @PackageName: app.resume.edit.listener
 * @Description: 错误处理
 */
class ResumeErrorAction(private val activity: ResumeDisplayActivity):(String) -> Unit {
    /**
     * Shows the message on the current activity: over 15 characters as a dialog, else as a Toast.
     */
    override fun invoke(msg: String) {
        val currentActivity: Activity? =
            e.x.t.m()
        if (currentActivity != null) {
            if (b.j.a.a.c1.a.Y0(msg)) {
                if (msg.length > 15) {
                    val commonDialog =
                        CommonDialog(
                            currentActivity
                        )
                    commonDialog.setTitle("提示")
                    commonDialog.setContent(msg)
                    commonDialog.setLeftText("好的，知道了")
                    commonDialog.show()
                } else {
                    ToastUtils.show(
                        currentActivity,
                        msg
                    )
                }
            }
        }
        // Finishes the display screen even when no message was shown or no current activity
        // exists.
        activity.finish()
    }
}
