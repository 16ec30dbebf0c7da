package app.resume.observers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多的监听
 */
public final class ListLoadMoreListener implements OnLoadMoreListener {

    public final WorkListFragment workListFragment;

    public ListLoadMoreListener(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Set as the layout's load-more listener: the false argument appends the next page (the
        // flag WorkListObserver reads as isRefresh).
        workListFragment.loadWorkList(false);
    }
}
