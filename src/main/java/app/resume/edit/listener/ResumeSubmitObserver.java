/*
 * Reacts to the result of submitting the first resume-editing screen for a check. A successful
 * response whose GreenBean payload is legal opens the second editing screen. A successful but
 * illegal one shows the check-failed string resource, and a failed response shows its own message.
 * Both messages follow the same display rule: a toast for up to 15 characters, otherwise a dialog
 * on the top activity.
 */
package app.resume.edit.listener;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;
import androidx.lifecycle.Observer;

import com.branelor.worker.R;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.bean.GreenBean;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;
import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class ResumeSubmitObserver implements Observer {
    public final ResumeEditOneActivity activity;

    public ResumeSubmitObserver(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            // Returning here keeps the legal case from also showing the tip. The current activity
            // is not finished, so it stays on the back stack.
            if (((GreenBean) ((CommonPayload) apiResult.data).payload).isLegal()) {
                activity.startActivity(new Intent(activity, ResumeEditTwoActivity.class));
                return;
            }
            String tip = activity.getString(R.string.content_tip_resume_check_failed);
            // Nothing appears when no activity is on top or when hasText rejects the text.
            if (tip != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && AppUtils.hasText(tip)) {
                    // Example: a 20-character tip exceeds 15, so it opens the dialog instead of a
                    // toast.
                    if (tip.length() <= 15) {
                        ToastUtils.show(topActivity, tip);
                    } else {
                        CommonDialog commonDialog = new CommonDialog(topActivity);
                        commonDialog.title = "提示";
                        CharSequence[] contents = {tip};
                        // The dialog keeps a reference to this list, which is filled after
                        // assignment. A failure while filling it is logged and the dialog still
                        // shows.
                        try {
                            ArrayList list = new ArrayList<>();
                            commonDialog.contentList = list;
                            list.addAll(Arrays.asList(contents));
                        } catch (Exception exception) {
                            Log.e("TG", "CommonDialog-setContent: " + exception.getMessage());
                        }
                        commonDialog.leftText = "好的，知道了";
                        commonDialog.show();
                    }
                }
            }
        } else {
            // Failed responses with a null message show nothing.
            String message = apiResult.message;
            if (message != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && AppUtils.hasText(message)) {
                    if (message.length() <= 15) {
                        ToastUtils.show(topActivity, message);
                    } else {
                        CommonDialog commonDialog = new CommonDialog(topActivity);
                        commonDialog.title = "提示";
                        CharSequence[] contents = {message};
                        try {
                            ArrayList list = new ArrayList<>();
                            commonDialog.contentList = list;
                            list.addAll(Arrays.asList(contents));
                        } catch (Exception exception) {
                            Log.e("TG", "CommonDialog-setContent: " + exception.getMessage());
                        }
                        commonDialog.leftText = "好的，知道了";
                        commonDialog.show();
                    }
                }
            }
        }
    }
}
