/*
 * Observer for a single-page work-list load. Success replaces all adapter rows and picks the empty
 * or content state. Failure shows the empty state even if rows are already loaded. Either way it
 * ends the refresh animation, turns load-more off and hides the footer, so this list never pages.
 */
package app.resume.observers;

import app.databinding.FragWorkListBinding;
import app.mvvm.ApiResult;

import com.kennyc.view.MultiStateView;
import com.branelor.worker.bean.WorkListBean;

import java.util.List;

import androidx.lifecycle.Observer;

public final class WorkListDataObserver implements Observer {

    public final WorkListFragment workListFragment;

    public WorkListDataObserver(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        final ApiResult<WorkListBean> apiResult = (ApiResult<WorkListBean>) o;
        if (apiResult.isSuccess()) {
            // setData replaces the adapter's list with the payload's list. The emptiness check
            // below reads the adapter after this swap, so an empty payload gives the EMPTY state.
            workListFragment.adapter.setData$com_github_CymChad_brvah((List) apiResult.data.getPayload().getElementList());
            //展示页面
            if (workListFragment.adapter.getData().size() == 0) {
                ((FragWorkListBinding) workListFragment.binding).stateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                ((FragWorkListBinding) workListFragment.binding).stateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            //通知页面数据重置
            workListFragment.adapter.notifyDataSetChanged();
        } else {
            ((FragWorkListBinding) workListFragment.binding).stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
        //关闭刷新
        ((FragWorkListBinding) workListFragment.binding).refreshLayout.finishRefresh();
        ((FragWorkListBinding) workListFragment.binding).refreshLayout.setEnableLoadMore(false);
        workListFragment.adapter.setFooterVisible(false);
    }
}
