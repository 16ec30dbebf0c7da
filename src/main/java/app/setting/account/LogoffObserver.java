/*
 * Handles the result of an account-deletion check on the settings screen. On success the payload
 * is read as a Boolean: true opens the deletion-success screen at once, and false asks the user to
 * confirm through a two-button dialog whose callback is a LogoffDialogListener bound to the same
 * activity. On failure the server message is shown on the top activity.
 */
package app.setting.account;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;

import com.branelor.worker.R;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.module.login.activity.LogoffSuccessActivity;
import com.branelor.worker.module.setting.activity.SettingActivity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 根据注销检查结果打开注销成功页或弹出注销确认框，失败时提示错误信息
 */
public final class LogoffObserver implements Observer {
    public final SettingActivity activity;

    public LogoffObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            Object data = apiResult.data;
            // The cast and unboxing need data to be a CommonPayload holding a non-null Boolean.
            Object payload = ((CommonPayload) data).payload;
            if (((Boolean) payload).booleanValue()) {
                ActivityUtils.startActivity(LogoffSuccessActivity.class);
                return;
            }
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.title = activity.getString(R.string.dialog_title_tip);
            CharSequence[] sequences = {activity.getString(R.string.logoff_confirm_text)};
            try {
                ArrayList list = new ArrayList<>();
                // The list is handed to the dialog before it is filled, so the dialog sees the
                // contents through the same reference; an exception while filling is only logged,
                // and the dialog still shows.
                commonDialog.contentList = list;
                list.addAll(Arrays.asList(sequences));
            } catch (Exception ex) {
                Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
            }
            // The left button confirms deletion and the right cancels; the callback decides what
            // each does.
            commonDialog.leftText = activity.getString(R.string.logoff_confirm_button);
            commonDialog.rightText = activity.getString(R.string.dialog_cancel);
            commonDialog.callback = new LogoffDialogListener(activity);
            commonDialog.show();
            return;
        }
        String message = apiResult.message;
        if (message != null) {
            // Failure text goes to the current top activity rather than the settings screen; a
            // null message, no top activity or text that hasText rejects shows nothing.
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null && AppUtils.hasText(message)) {
                // Example: a 20-character message is over 15 and opens a one-button dialog, while
                // a 10-character one becomes a toast.
                if (message.length() > 15) {
                    CommonDialog commonDialog2 = new CommonDialog(topActivity);
                    commonDialog2.title = "提示";
                    CharSequence[] sequences = {message};
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog2.contentList = list;
                        list.addAll(Arrays.asList(sequences));
                    } catch (Exception ex) {
                        Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
                    }
                    commonDialog2.leftText = "好的，知道了";
                    commonDialog2.show();
                    return;
                }
                ToastUtils.show(topActivity, message);
            }
        }
    }
}
