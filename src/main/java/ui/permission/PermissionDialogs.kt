/*
 * Explains denied runtime permissions to the user. Each permission string is mapped to a readable
 * group name, the names go into one formatted message, and a dialog offers to open the permission
 * settings. Permissions outside the listed groups add nothing, so the message may name no group at
 * all.
 */
package ui.permission

import android.Manifest
import android.content.Context
import android.os.Build

import app.dialog.CommonDialog

import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.R

object PermissionDialogs {

    @JvmStatic
    fun showPermissionDeniedDialog(context: Context, permissions: List<String>) {
        // Holds group names in first-seen order; each branch checks contains before adding, so
        // several permissions of one group, such as READ_SMS and SEND_SMS, yield one name.
        val names = arrayListOf<String>()
        permissions.forEach {
            when (it) {
                // SMS, MMS and WAP push permissions all map to the SMS name.
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS -> {
                    context.getString(R.string.permission_name_sms).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> {
                    context.getString(R.string.permission_name_calendar).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                // Call log permissions get the call log name on Android 10 (Q) and later and the
                // phone name before it, so on an older device READ_CALL_LOG and CALL_PHONE
                // together produce just the single phone name.
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS -> {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) R.string.permission_name_call_log else R.string.permission_name_phone).let { nameRes ->
                        context.getString(nameRes).apply {
                            if (!names.contains(this)) {
                                names.add(this)
                            }
                        }
                    }
                }
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    context.getString(R.string.permission_name_location).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                // These share the phone name with pre-Q call log permissions, so the duplicate
                // check also merges names across the two branches.
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.USE_SIP, Manifest.permission.ADD_VOICEMAIL -> {
                context.getString(R.string.permission_name_phone).apply {
                    if (!names.contains(this)) {
                        names.add(this)
                    }
                }
                }
                Manifest.permission.BODY_SENSORS -> {
                    context.getString(R.string.permission_name_sensors).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                // Read and write storage collapse into the single storage name.
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    context.getString(R.string.permission_name_storage).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                // GET_ACCOUNTS is counted under the contacts name.
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS -> {
                    context.getString(R.string.permission_name_contacts).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                Manifest.permission.CAMERA -> {
                    context.getString(R.string.permission_name_camera).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                Manifest.permission.ACTIVITY_RECOGNITION -> {
                    context.getString(R.string.permission_name_activity_recognition).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
                Manifest.permission.RECORD_AUDIO -> {
                    context.getString(R.string.permission_name_microphone).apply {
                        if (!names.contains(this)) {
                            names.add(this)
                        }
                    }
                }
            }
        }

        // The list itself, not a joined string, is passed as the single format argument.
        val message = context.getString(
            com.branelor.basic_core.R.string.message_permission_always_failed,
            names)
        CommonDialog(context).apply {
            title = "提示"
            setContent(message)
            leftText = "取消"
            rightText = "设置"
            // The left button's handler is empty; only the right button triggers an action.
            callback = (object : CommonDialog.CommonDialogListener {
                override fun onLeftClick() {}

                override fun onRightClick() {
                    // Opens the app's permission settings screen through AndPermission, using
                    // request code 1.
                    AndPermission.with(context).runtime().setting().start(1)
                }
            })
            show()
        }
    }
}
