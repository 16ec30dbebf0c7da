/*
 * Confirm listener on the work detail screen: the right button opens ResumeEditOneActivity without
 * finishing the current activity, and the left button does nothing.
 */
package app.work.listener

import android.content.Intent
import app.dialog.CommonDialog
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity
import com.branelor.worker.module.work.activity.WorkDetailActivity

class ResumeEditDialogListener(private val activity: WorkDetailActivity) : CommonDialog.CommonDialogListener {

    override fun onLeftClick() {
    }

    override fun onRightClick() {
        activity.startActivity(Intent(activity, ResumeEditOneActivity::class.java))
    }
}
