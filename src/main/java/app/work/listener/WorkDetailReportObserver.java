/*
 * Routes the work detail screen to a report screen, based on the result of a report lookup. A
 * successful result carrying a report detail opens ReportDetailActivity with that object. A
 * failure, a null data wrapper or a null payload opens ReportActivity with the order id.
 */
package app.work.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.bean.ReportDetailBean;
import com.branelor.worker.module.report.ReportActivity;
import com.branelor.worker.module.report.ReportDetailActivity;
import com.branelor.worker.module.work.activity.WorkDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDetailReportObserver implements Observer {
    public final WorkDetailActivity activity;

    public WorkDetailReportObserver(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        handleResult(this.activity, (ApiResult) obj);
    }

    // Opens the existing report when there is one, otherwise the screen to write a new report.
    private static final void handleResult(WorkDetailActivity workDetailActivity, ApiResult apiResult) {
        CommonPayload commonPayload = (CommonPayload) apiResult.data;
        // A null data wrapper is treated like a missing report instead of throwing.
        ReportDetailBean reportDetailBean = commonPayload == null ? null : (ReportDetailBean) commonPayload.payload;
        if (!apiResult.isSuccess() || reportDetailBean == null) {
            String orderId = workDetailActivity.orderId;
            if (orderId == null) {
                // Throws if orderId was never set, so the new-report path needs it.
                Intrinsics.throwUninitializedPropertyAccessException("orderId");
            }
            Intent intent = new Intent(workDetailActivity, ReportActivity.class);
            intent.putExtra("KEY_ORDER_ID", orderId);
            workDetailActivity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(workDetailActivity, ReportDetailActivity.class);
        // The report object itself travels in the intent, so ReportDetailBean must fit one of
        // Intent's Parcelable or Serializable putExtra overloads.
        intent.putExtra("KEY_REPORT_DETAIL", reportDetailBean);
        workDetailActivity.startActivity(intent);
    }
}
