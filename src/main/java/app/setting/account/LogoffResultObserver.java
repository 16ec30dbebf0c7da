/*
 * Handles the final account-deletion request: success opens the deletion-success screen, and
 * failure shows the server message on the top activity. It has no fields, so the single shared
 * INSTANCE can be reused for every registration.
 */
package app.setting.account;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;

import com.branelor.worker.module.login.activity.LogoffSuccessActivity;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 成功时打开注销成功页，失败时提示错误信息
 */
public final class LogoffResultObserver implements Observer {

    public static final LogoffResultObserver INSTANCE = new LogoffResultObserver();

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            // The screen is started through the static ActivityUtils helper, so no activity
            // reference is held here.
            ActivityUtils.startActivity(LogoffSuccessActivity.class);
            return;
        }
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // A null message, no top activity or text that hasText rejects lets the failure pass
            // silently.
            if (topActivity != null && AppUtils.hasText(message)) {
                // 长消息用对话框显示，短消息用 Toast
                if (message.length() > 15) {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "提示";
                    // The message becomes the dialog's single content line, and the lone left
                    // button only dismisses it.
                    CharSequence[] sequences = {message};
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog.contentList = list;
                        list.addAll(Arrays.asList(sequences));
                    } catch (Exception ex) {
                        Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
                    }
                    commonDialog.leftText = "好的，知道了";
                    commonDialog.show();
                    return;
                }
                ToastUtils.show(topActivity, message);
            }
        }
    }
}
