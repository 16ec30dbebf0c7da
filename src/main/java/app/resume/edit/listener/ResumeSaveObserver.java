/*
 * Handles the result of submitting the edited resume. On success it calls dismissLoadingWithTip
 * with a null tip, 1000L and a SaveResumeAndOpenDisplayAction for this activity. On failure it
 * hides the loading state and shows the server message.
 */
package app.resume.edit.listener;

import android.app.Activity;

import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 修改简历提交
 */
public final class ResumeSaveObserver implements androidx.lifecycle.Observer {

    public final ResumeEditTwoActivity activity;

    public ResumeSaveObserver(ResumeEditTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ApiResult<?> apiResult = (ApiResult<?>) o;
        if (apiResult.isSuccess()) {
            AppUtils.dismissLoadingWithTip(null, 1000L, new SaveResumeAndOpenDisplayAction(activity));
        } else {
            // Hiding the loading state first means a failed save does not leave it on screen
            // behind the message.
            AppUtils.hideLoading();
            String msg = apiResult.message;
            if (msg != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && AppUtils.hasText(msg)) {
                    // Messages longer than 15 characters open a dialog and shorter ones a toast. A
                    // 20-character message opens the dialog, while a null or blank one, or a
                    // missing top activity, shows nothing.
                    if (msg.length() > 15) {
                        // 消息较长时用对话框显示
                        CommonDialog dialog = new CommonDialog(topActivity);
                        dialog.title = "提示";
                        dialog.setContent(msg);
                        dialog.leftText = "好的，知道了";
                        dialog.show();
                    } else {
                        // 显示 Toast 来提示
                        ToastUtils.show(topActivity, msg);
                    }
                }

            }

        }
    }
}
