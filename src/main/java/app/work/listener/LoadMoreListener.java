/*
 * Hooks the list's pull-up load-more gesture to the activity's loadWorkList, passing false. That
 * is the opposite of the true passed by RefreshListener.
 */
package app.work.listener;

import com.branelor.worker.module.work.activity.EnrollWorkListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final EnrollWorkListActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadWorkList(false);
    }

    public LoadMoreListener(EnrollWorkListActivity activity) {
        this.activity = activity;
    }
}
