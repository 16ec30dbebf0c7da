package app.report.observer;

import com.branelor.worker.module.report.ReportRecordActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh on the record list reloads from the first page.
 */
public final class ReportRecordRefreshListener implements OnRefreshListener {
    public final ReportRecordActivity activity;

    public ReportRecordRefreshListener(ReportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // true replaces the list instead of appending.
        activity.loadPage(true);
    }
}
