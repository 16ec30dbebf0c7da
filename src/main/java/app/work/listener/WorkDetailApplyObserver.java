/*
 * Handles the result of an apply request on the work detail screen. On success it shows the
 * success tip and sets the cached detail's apply status to "999". It also hides and masks the
 * first order project's contact phone, then rebinds the screen from that detail. On failure it
 * hides loading, shows the server message and reloads the detail when the error code is "400". The
 * success path needs workDetail to be set and to hold at least one order project.
 */
package app.work.listener;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import com.branelor.worker.R;
import com.branelor.worker.bean.WorkDetailBean;
import com.branelor.worker.module.work.activity.WorkDetailActivity;
import ui.permission.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class WorkDetailApplyObserver implements Observer {
    public final WorkDetailActivity activity;

    public WorkDetailApplyObserver(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        handleResult(this.activity, (ApiResult) obj);
    }

    private static final void handleResult(WorkDetailActivity workDetailActivity, ApiResult apiResult) {
        if (apiResult.isSuccess()) {
            AppUtils.dismissLoadingWithTip(workDetailActivity.getString(R.string.work_detail_apply_success));
            WorkDetailBean detail = workDetailActivity.workDetail;
            Intrinsics.checkNotNull(detail);
            detail.getPayload().setApplyStatus("999");
            WorkDetailBean detailForPhoneFlag = workDetailActivity.workDetail;
            Intrinsics.checkNotNull(detailForPhoneFlag);
            // Only the first order project is changed, and get(0) throws if the list is empty.
            detailForPhoneFlag.getPayload().getOrderProjectList().get(0).setShowContactPhone(false);
            WorkDetailBean.Payload.OrderProject orderProject = workDetailActivity.workDetail.getPayload().getOrderProjectList().get(0);
            WorkDetailBean detailForPhone = workDetailActivity.workDetail;
            Intrinsics.checkNotNull(detailForPhone);
            String contactPhone = detailForPhone.getPayload().getOrderProjectList().get(0).getContactPhone();
            // When hasText rejects the phone, it is replaced by an empty string.
            if (AppUtils.hasText(contactPhone)) {
                Intrinsics.checkNotNull(contactPhone);
                // Hide the middle digits of the contact phone.
                if (contactPhone.length() > 8) {
                    StringBuilder sb = new StringBuilder();
                    String mask = "******";
                    // Keeps the first three characters and everything from index 9 on, replacing
                    // the six in between. For example, 12345678901 becomes 123******01, and a
                    // 9-character number keeps only its first three characters plus the mask.
                    sb.append(contactPhone, 0, 3);
                    sb.append(mask);
                    sb.append(contactPhone, 9, contactPhone.length());
                    contactPhone = sb.toString();
                }
            } else {
                contactPhone = "";
            }
            orderProject.setContactPhone(contactPhone);
            // Rebinding happens only after every change to the cached detail has been made.
            workDetailActivity.bindDetail();
            return;
        }
        // Only the failure path calls hideLoading; the success path uses dismissLoadingWithTip
        // instead.
        AppUtils.hideLoading();
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // Long messages are shown in a dialog, short ones as a toast.
            if (topActivity != null && AppUtils.hasText(message)) {
                // Messages over 15 characters go to a dialog with a fixed title and a single
                // button text.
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
        // A "400" code reloads the detail after the message is shown; errorBean must be set on a
        // failed result for this check.
        if (Intrinsics.areEqual(apiResult.errorBean.getCode(), "400")) {
            workDetailActivity.loadDetail();
        }
    }
}
