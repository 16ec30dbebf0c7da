/*
 * Confirm listener for cancelling an enrolment: the right button shows loading and observes
 * cancelEnrollWork for the activity's orderId with WorkDetailApplyObserver, tied to the activity's
 * lifecycle. The left button does nothing.
 */
package app.work.listener

import app.dialog.CommonDialog
import app.util.AppUtils
import com.branelor.worker.module.work.activity.WorkDetailActivity
import com.branelor.worker.viewmodel.WorkViewModel

class CancelEnrollDialogListener(private val activity: WorkDetailActivity) : CommonDialog.CommonDialogListener {
    override fun onLeftClick() {
    }

    override fun onRightClick() {
        AppUtils.showLoading()
        (activity.viewModel as WorkViewModel).cancelEnrollWork(activity.orderId).observe(activity, WorkDetailApplyObserver(activity))
    }
}
