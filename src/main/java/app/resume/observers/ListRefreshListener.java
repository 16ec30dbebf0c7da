package app.resume.observers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 刷新列表的回调
 */
public final class ListRefreshListener implements OnRefreshListener {

    public final WorkListFragment workListFragment;

    public ListRefreshListener(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Set as the layout's refresh listener: the true argument reloads the list from page 1.
        workListFragment.loadWorkList(true);
    }
}
