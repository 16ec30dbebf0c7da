/*
 * Turns the refresh layout's load-more gesture into activity.loadPage(false). The layout argument
 * is only null-checked and not otherwise used, and the refresh listener calls the same method with
 * true.
 */
package app.report.observer;

import com.branelor.worker.module.report.ReportRecordActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class ReportRecordLoadMoreListener implements OnLoadMoreListener {
    public final ReportRecordActivity activity;

    public ReportRecordLoadMoreListener(ReportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        activity.loadPage(false);
    }
}
