/*
 * Feeds a loaded report into ReportDetailActivity or reports why loading failed. Success with
 * non-null data passes the payload, cast to ReportDetailBean, to bindReport. Otherwise a non-null
 * message is shown on the top activity: in a fixed-title dialog when longer than 15 characters, or
 * as a toast.
 */
package app.report.observer;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.bean.ReportDetailBean;
import com.branelor.worker.module.report.ReportDetailActivity;
import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class ReportDetailObserver implements Observer {
    public final ReportDetailActivity activity;

    public ReportDetailObserver(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess() && apiResult.data != null) {
            // Only data is checked for null here; a null payload reaches bindReport as null, and a
            // payload of another type fails the cast.
            activity.bindReport((ReportDetailBean) ((CommonPayload) apiResult.data).payload);
            return;
        }
        String message = apiResult.message;
        if (message == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        // Nothing is shown without a foreground activity or when hasText rejects the message.
        if (topActivity == null || !AppUtils.hasText(message)) {
            return;
        }
        // Long messages go into a dialog, short ones into a toast
        if (message.length() > 15) {
            CommonDialog dialog = new CommonDialog(topActivity);
            dialog.title = "提示";
            CharSequence[] contents = {message};
            try {
                ArrayList list = new ArrayList<>();
                dialog.contentList = list;
                list.addAll(Arrays.asList(contents));
            } catch (Exception e) {
                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
            }
            dialog.leftText = "好的，知道了";
            dialog.show();
        } else {
            ToastUtils.show(topActivity, message);
        }
    }
}
