/*
 * Dialog listener for the settings screen: the left button calls logout on the activity's view
 * model, cast to AccountViewModel, and the right button does nothing.
 */
package app.setting.account

import app.dialog.CommonDialog
import com.branelor.worker.module.setting.activity.SettingActivity
import com.branelor.worker.viewmodel.AccountViewModel

class LogoutDialogListener(private val activity: SettingActivity) : CommonDialog.CommonDialogListener {

    override fun onLeftClick() {
        (activity.viewModel as AccountViewModel).logout()
    }

    override fun onRightClick() {
    }
}
