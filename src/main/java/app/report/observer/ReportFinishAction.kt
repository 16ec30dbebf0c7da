/*
 * Callback with no arguments that closes the given report screen when invoked.
 */
package app.report.observer

import com.branelor.worker.module.report.ReportActivity

/**
 * @PackageName: app.report.observer
 * @Description: 结束举报页面
 */
class ReportFinishAction(private val activity:ReportActivity):() -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
