package app.report.observer;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;
import com.branelor.worker.module.report.ReportActivity;
import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Handles the report submit result: success finishes via ReportFinishAction, failure shows the
 * message.
 */
public final class ReportSubmitObserver implements Observer {
    public final ReportActivity activity;

    public ReportSubmitObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            AppUtils.dismissLoadingWithTip(null, 1000L, new ReportFinishAction(activity));
            return;
        }
        // hideLoading runs on every failure, before the message checks, so it happens even when no message
        // is shown.
        AppUtils.hideLoading();
        String message = apiResult.message;
        // A failure without a message shows nothing further.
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
