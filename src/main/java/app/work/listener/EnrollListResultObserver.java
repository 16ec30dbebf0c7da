/*
 * Applies one page of enrolled-work results, or a failure message, to the enrolled-work list
 * screen. The refresh flag, fixed at construction, picks the path. When it is true, the adapter's
 * data is replaced and the empty or content state is chosen. When it is false, the page is
 * appended to the existing rows. In both cases, load-more and the footer stay on only while a page
 * comes back full, judged against the activity's pageSize.
 */
package app.work.listener;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.branelor.worker.bean.WorkEnrollListBean;
import com.branelor.worker.module.work.activity.EnrollWorkListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ListPageBinding;
import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * A separate instance is needed for a refresh and for a load-more, because the mode cannot change
 * after construction.
 */
public final class EnrollListResultObserver implements Observer {
    public final boolean refresh;
    public final EnrollWorkListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            if (refresh) {
                BaseQuickAdapter baseQuickAdapter = activity.adapter;
                // A refresh swaps the adapter's whole list for the new page rather than merging
                // it, so earlier pages are dropped.
                List<WorkEnrollListBean.Payload.WorkRecord> elementList = ((WorkEnrollListBean) apiResult.data).getPayload().getElementList();
                baseQuickAdapter.setData$com_github_CymChad_brvah(elementList);
                activity.adapter.notifyDataSetChanged();
                ((ListPageBinding) activity.binding).refreshLayout.finishRefresh();
                // The state view changes only on a refresh; an empty appended page leaves it as it
                // was.
                if (activity.adapter.getData().size() == 0) {
                    ((ListPageBinding) activity.binding).stateView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    ((ListPageBinding) activity.binding).stateView.setViewState(MultiStateView.ViewState.CONTENT);
                }
                ((ListPageBinding) activity.binding).refreshLayout.setEnableLoadMore(activity.adapter.getData().size() == activity.pageSize);
                // A full page suggests more may follow. With pageSize 10, a refresh returning 10
                // rows keeps load-more on, while 7 rows turns it off and hides the footer.
                activity.adapter.setFooterVisible(activity.adapter.getData().size() == activity.pageSize);
                return;
            }
            // Appending writes straight into the adapter's own data list, so the insert notice
            // below has to describe exactly these rows.
            activity.adapter.getData().addAll(((WorkEnrollListBean) apiResult.data).getPayload().getElementList());
            // The start index is the new size minus the page size. Example: 10 rows plus a page of
            // 4 gives notifyItemRangeInserted(10, 4). An empty page gives a count of 0.
            activity.adapter.notifyItemRangeInserted(activity.adapter.getData().size() - ((WorkEnrollListBean) apiResult.data).getPayload().getElementList().size(), ((WorkEnrollListBean) apiResult.data).getPayload().getElementList().size());
            ((ListPageBinding) activity.binding).refreshLayout.finishLoadMore();
            ((ListPageBinding) activity.binding).refreshLayout.setEnableLoadMore(((WorkEnrollListBean) apiResult.data).getPayload().getElementList().size() == activity.pageSize);
            // Unlike the refresh path, this compares the size of the page just received, not the
            // total row count.
            activity.adapter.setFooterVisible(((WorkEnrollListBean) apiResult.data).getPayload().getElementList().size() == activity.pageSize);
            return;
        }
        // On failure the list and the refresh indicators are left untouched. A null message, no
        // top activity, or a message without text means nothing is shown.
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null && AppUtils.hasText(message)) {
                // Long messages are shown in a dialog, short ones as a toast
                if (message.length() > 15) {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "提示";
                    CharSequence[] sequences = {message};
                    try {
                        // The content list is attached to the dialog before it is filled, so any
                        // exception only skips the body text and the dialog still shows.
                        ArrayList list = new ArrayList();
                        commonDialog.contentList = list;
                        list.addAll(Arrays.asList(sequences));
                    } catch (Exception e) {
                        Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                    }
                    commonDialog.leftText = "好的，知道了";
                    commonDialog.show();
                    return;
                }
                ToastUtils.show(topActivity, message);
            }
        }
    }

    public EnrollListResultObserver(boolean refresh, EnrollWorkListActivity activity) {
        this.refresh = refresh;
        this.activity = activity;
    }
}
