/*
 * Works as a no-argument callback that saves the resume through the router's SaveResumeRouter
 * service, then opens ResumeDisplayActivity and finishes the edit activity.
 */
package app.resume.edit.listener

import android.content.Intent
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity
import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity
import com.branelor.worker.router.SaveResumeRouter
import router.Router

class SaveResumeAndOpenDisplayAction(private val activity: ResumeEditTwoActivity) : () -> Unit {

    override fun invoke() {
        //保存
        Router.instance.getService(SaveResumeRouter::class.java).saveResume()
        //然后打开简历显示界面
        activity.startActivity(Intent(activity, ResumeDisplayActivity::class.java))
        // Finishing right after the start removes the edit screen from the back stack, so Back
        // from the display screen does not return to it.
        activity.finish()
    }
}
