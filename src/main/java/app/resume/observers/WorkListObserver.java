/*
 * Observer for one work-list request; isRefresh decides whether the result replaces the list or is
 * appended. On success it updates the adapter and state view, ends the matching refresh or
 * load-more animation, and keeps paging on only after a full page. On failure it ends the same
 * animation, turns paging off and reports the server message.
 */
package app.resume.observers;

import android.app.Activity;

import app.databinding.FragWorkListBinding;
import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;

import com.kennyc.view.MultiStateView;
import com.branelor.worker.bean.WorkListBean;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 工作列表数据的回调
 */
public final class WorkListObserver implements Observer {
    /**
     * True when the result replaces the list, false when it is appended as the next page.
     */
    public final boolean isRefresh;
    public final WorkListFragment workListFragment;

    public WorkListObserver(boolean isRefresh, WorkListFragment workListFragment) {
        this.isRefresh = isRefresh;
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The Observer is raw, so the value is cast; anything other than an ApiResult throws
        // ClassCastException here.
        final ApiResult<WorkListBean> apiResult = (ApiResult<WorkListBean>) o;
        if (apiResult.isSuccess()) {
            // A full page means more may follow. With pageSize 20, a result of 20 rows enables
            // load-more and shows the footer, while 13 rows turn both off. The test is equality,
            // so a larger result also turns them off.
            if (isRefresh) {
                workListFragment.adapter.setData$com_github_CymChad_brvah((List) apiResult.data.getPayload().getElementList());
                //切换空页面或内容页
                if (workListFragment.adapter.getData().size() == 0) {
                    ((FragWorkListBinding) workListFragment.binding).stateView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    ((FragWorkListBinding) workListFragment.binding).stateView.setViewState(MultiStateView.ViewState.CONTENT);
                }
                //通知页面数据重置
                workListFragment.adapter.notifyDataSetChanged();
                ((FragWorkListBinding) workListFragment.binding).refreshLayout.finishRefresh();
                ((FragWorkListBinding) workListFragment.binding).refreshLayout.setEnableLoadMore(workListFragment.adapter.getData().size() == workListFragment.pageSize);
                workListFragment.adapter.setFooterVisible(workListFragment.adapter.getData().size() == workListFragment.pageSize);
            } else {
                // The page is added to the adapter's own list and only its range is announced: 20
                // rows plus 7 new give a size of 27, so items 20 to 26 are inserted. Paging
                // continues only if this page alone was full.
                final List<WorkListBean.Payload.Bean> pageData = apiResult.data.getPayload().getElementList();
                workListFragment.adapter.getData().addAll(pageData);
                //通知新增的数据
                workListFragment.adapter.notifyItemRangeInserted(workListFragment.adapter.getData().size() - pageData.size(), pageData.size());
                ((FragWorkListBinding) workListFragment.binding).refreshLayout.finishLoadMore();
                ((FragWorkListBinding) workListFragment.binding).refreshLayout.setEnableLoadMore(pageData.size() == workListFragment.pageSize);
                workListFragment.adapter.setFooterVisible(pageData.size() == workListFragment.pageSize);
            }
        } else {
            //请求失败
            if (isRefresh) {
                ((FragWorkListBinding) workListFragment.binding).refreshLayout.finishRefresh();
            } else {
                ((FragWorkListBinding) workListFragment.binding).refreshLayout.finishLoadMore();
            }
            // The empty state shows only when no rows are loaded; rows already shown stay.
            if (workListFragment.adapter.getData().isEmpty()) {
                ((FragWorkListBinding) workListFragment.binding).stateView.setViewState(MultiStateView.ViewState.EMPTY);
            }
            ((FragWorkListBinding) workListFragment.binding).refreshLayout.setEnableLoadMore(false);
            // On failure paging stops.
            workListFragment.adapter.setFooterVisible(false);
            // A message is shown only if it is non-null, has text and a top activity exists: a
            // toast up to 15 characters, and a dialog from 16 on.
            final String msg = apiResult.message;
            if (msg != null) {
                final Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    if (AppUtils.hasText(msg)) {
                        if (msg.length() > 15) {
                            //提示消息太长、则直接使用弹窗
                            final CommonDialog dialog = new CommonDialog(activity);
                            dialog.title = "提示";
                            CharSequence[] contents = {msg};
                            // If filling the already attached content list throws, the error is
                            // logged under tag TG and the dialog still shows.
                            try {
                                ArrayList<CharSequence> list = new ArrayList<>();
                                dialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            dialog.leftText = "好的，知道了";
                            dialog.show();
                        } else {
                            ToastUtils.show(activity, msg);
                        }
                    }
                }
            }
        }

    }
}
