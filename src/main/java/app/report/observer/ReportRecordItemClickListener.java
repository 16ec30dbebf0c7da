/*
 * Opens the detail screen for a tapped report record: the click position indexes the activity
 * adapter's data list, and that record's reportId goes to ReportDetailActivity under the extra key
 * KEY_REPORT_ID.
 */
package app.report.observer;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.bean.ReportRecordBean;
import com.branelor.worker.module.report.ReportDetailActivity;
import com.branelor.worker.module.report.ReportRecordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReportRecordItemClickListener implements OnItemClickListener {
    public final ReportRecordActivity activity;

    public ReportRecordItemClickListener(ReportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // A position outside the data list throws from get, and a null reportId fails the null
        // check below before any screen opens.
        String reportId = ((ReportRecordBean) activity.getAdapter().getData().get(position)).getReportId();
        Intrinsics.checkNotNullExpressionValue(reportId, "this.adapter.data[position].reportId");
        Intent intent = new Intent(activity, ReportDetailActivity.class);
        intent.putExtra("KEY_REPORT_ID", reportId);
        activity.startActivity(intent);
    }
}
