/*
 * Hooks the list's pull-down refresh gesture to the activity's loadWorkList, passing true. That is
 * the opposite of the false passed by LoadMoreListener.
 */
package app.work.listener;

import com.branelor.worker.module.work.activity.EnrollWorkListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
    public final EnrollWorkListActivity activity;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.loadWorkList(true);
    }

    public RefreshListener(EnrollWorkListActivity activity) {
        this.activity = activity;
    }
}
