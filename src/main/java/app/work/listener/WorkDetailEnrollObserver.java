/*
 * Handles the result of an enroll request from the work detail screen. Success opens
 * EnrollWorkActivity. Failure shows the server message over the top activity, as a toast or, past
 * 15 characters, as a dialog. A "400" error code then reloads the work detail.
 */
package app.work.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import com.branelor.worker.module.work.activity.EnrollWorkActivity;
import com.branelor.worker.module.work.activity.WorkDetailActivity;
import ui.permission.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class WorkDetailEnrollObserver implements Observer {
    public final WorkDetailActivity activity;

    public WorkDetailEnrollObserver(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        handleResult(this.activity, (ApiResult) obj);
    }

    private static final void handleResult(WorkDetailActivity workDetailActivity, ApiResult apiResult) {
        // Closes the loading dialog the enroll confirmation opened, on success as well as on failure.
        AppUtils.hideLoading();
        if (apiResult.isSuccess()) {
            // The detail screen is not finished, so it stays underneath the new screen.
            workDetailActivity.startActivity(new Intent(workDetailActivity, EnrollWorkActivity.class));
            return;
        }
        String message = apiResult.message;
        // A null message skips all feedback, and so does a missing top activity or a message that
        // hasText rejects.
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // Long messages are shown in a dialog, short ones as a toast.
            if (topActivity != null && AppUtils.hasText(message)) {
                if (message.length() > 15) {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "\u63d0\u793a";
                    CharSequence[] contents = {message};
                    // Errors while filling the dialog content are logged and not rethrown, so show
                    // still runs.
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog.contentList = list;
                        list.addAll(Arrays.asList(contents));
                    } catch (Exception ex) {
                        Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
                    }
                    commonDialog.leftText = "\u597d\u7684\uff0c\u77e5\u9053\u4e86";
                    commonDialog.show();
                } else {
                    ToastUtils.show(topActivity, message);
                }
            }
        }
        // Checked after any message, so the reload follows the feedback; errorBean must be set on
        // a failed result.
        if (Intrinsics.areEqual(apiResult.errorBean.getCode(), "400")) {
            workDetailActivity.loadDetail();
        }
    }
}
