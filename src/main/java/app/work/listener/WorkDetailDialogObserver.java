/*
 * Chooses which confirmation dialog the work detail screen shows, based on a lookup result. A
 * failed call or a null payload opens the resume edit prompt, with ResumeEditDialogListener as
 * callback. A non-null payload opens the enroll prompt, with EnrollWorkDialogListener as callback.
 * Both dialogs use the common warning title and a cancel text on the left button.
 */
package app.work.listener;

import androidx.lifecycle.Observer;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import com.branelor.worker.R;
import com.branelor.worker.bean.StringBean;
import com.branelor.worker.module.work.activity.WorkDetailActivity;


import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;

public final class WorkDetailDialogObserver implements Observer {
    public final WorkDetailActivity activity;

    public WorkDetailDialogObserver(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        handleResult(this.activity, (ApiResult) obj);
    }

    private static final void handleResult(WorkDetailActivity workDetailActivity, ApiResult apiResult) {
        // The payload is read only when the call succeeded, because the condition short-circuits
        // on failure.
        if (!apiResult.isSuccess() || ((StringBean) apiResult.data).getPayload() == null) {
            CommonDialog commonDialog = new CommonDialog(workDetailActivity);
            commonDialog.title = workDetailActivity.getString(R.string.common_warning);
            CharSequence[] contents = {workDetailActivity.getString(R.string.resume_edit_dialog_text)};
            // A failure to fill the content list is only logged, and the dialog is still shown.
            try {
                ArrayList list = new ArrayList<>();
                commonDialog.contentList = list;
                list.addAll(Arrays.asList(contents));
            } catch (Exception ex) {
                Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
            }
            commonDialog.leftText = workDetailActivity.getString(R.string.common_cancel);
            commonDialog.rightText = workDetailActivity.getString(R.string.resume_edit_dialog_confirm);
            // Each dialog gets its own callback type, built around the same activity.
            commonDialog.callback = new ResumeEditDialogListener(workDetailActivity);
            commonDialog.show();
            return;
        }
        CommonDialog enrollDialog = new CommonDialog(workDetailActivity);
        enrollDialog.title = workDetailActivity.getString(R.string.common_warning);
        CharSequence[] contents = {workDetailActivity.getString(R.string.enroll_work_dialog_text)};
        try {
            ArrayList list = new ArrayList<>();
            enrollDialog.contentList = list;
            list.addAll(Arrays.asList(contents));
        } catch (Exception ex) {
            Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
        }
        enrollDialog.leftText = workDetailActivity.getString(R.string.common_cancel);
        enrollDialog.rightText = workDetailActivity.getString(R.string.enroll_work_dialog_button);
        enrollDialog.callback = new EnrollWorkDialogListener(workDetailActivity);
        enrollDialog.show();
    }
}
