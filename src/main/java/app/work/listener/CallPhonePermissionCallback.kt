/*
 * Acts on a phone-call confirmation dialog. The right button dials the number directly, first
 * requesting CALL_PHONE through AndPermission when it isn't held, and the left button does
 * nothing.
 */
package app.work.listener

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.dialog.CommonDialog
import com.branelor.worker.module.work.activity.WorkDetailActivity
import com.yanzhenjie.permission.AndPermission
import com.blankj.utilcode.util.Utils

class CallPhonePermissionCallback(val activity: WorkDetailActivity,  val phone: String): CommonDialog.CommonDialogListener {

    override fun onRightClick() {
        // The call is launched from the application context, which is not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required; Uri.encode escapes characters in the number that
        // would break the tel: URI.
        val call: () -> Unit = {
            Utils.getApp().startActivity(
                Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(phone))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        val callPermissionGranted = AndPermission.hasPermissions(activity, Manifest.permission.CALL_PHONE)
        if (callPermissionGranted) {
            call()
        } else {
            AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(WorkDetailBlockCallback(call))
                .onDenied(CallPermissionDeniedAction(activity))
                .start()
        }
    }

    override fun onLeftClick() {

    }
}
