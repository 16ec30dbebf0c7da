package app.resume.observers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 刷新列表的回调
 */
public final class ListRefreshListener implements OnLoadMoreListener {

    public final WorkListFragment workListFragment;

    public ListRefreshListener(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        // Set as the layout's load-more listener: the false argument appends the next page (the
        // flag WorkListObserver reads as isRefresh).
        workListFragment.loadWorkList(false);
    }
}
