package app.work.listener;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import com.branelor.worker.bean.WorkDetailBean;
import com.branelor.worker.module.work.activity.WorkDetailActivity;
import ui.permission.ToastUtils;


import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Receives the work detail, of an order or of an enrolment; on failure or an empty payload it
 * shows the message and closes the screen.
 */
public final class WorkDetailLoadObserver implements Observer {
    /**
     * Screen that receives the loaded detail, or that is closed on failure.
     */
    public final WorkDetailActivity activity;

    public WorkDetailLoadObserver(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        handleResult(this.activity, (ApiResult) obj);
    }

    /**
     * There are two outcomes. A successful result with a non-null payload is cached on the
     * activity and bound; anything else shows feedback and finishes the activity.
     */
    private static final void handleResult(WorkDetailActivity workDetailActivity, ApiResult apiResult) {
        // The payload is read only after success is confirmed, because the condition
        // short-circuits.
        if (!apiResult.isSuccess() || ((WorkDetailBean) apiResult.data).getPayload() == null) {
            String message = apiResult.message;
            // With no message the screen still closes, just without any feedback.
            if (message != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                // Long messages are shown in a dialog, short ones as a toast.
                if (topActivity != null && AppUtils.hasText(message)) {
                    // A 16-character message uses the dialog, and a 15-character one uses the
                    // toast.
                    if (message.length() > 15) {
                        CommonDialog commonDialog = new CommonDialog(topActivity);
                        commonDialog.title = "\u63d0\u793a";
                        CharSequence[] contents = {message};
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
            // Reached whether or not any message was shown.
            workDetailActivity.finish();
            return;
        }
        // WorkDetailApplyObserver later reads and edits this stored detail, so it must be set
        // before bindDetail.
        workDetailActivity.workDetail = (WorkDetailBean) apiResult.data;
        workDetailActivity.bindDetail();
    }
}
