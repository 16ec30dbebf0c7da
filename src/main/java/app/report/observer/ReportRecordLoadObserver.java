/*
 * Applies one page of report records to ReportRecordActivity's list, with refresh choosing between
 * replacing the list and appending to it. Both paths end the layout's matching refresh or
 * load-more and use the activity's pageSize to decide whether further loading stays enabled. A
 * failed load also rolls page back on the load-more path and reports its message as a dialog or
 * toast.
 */
package app.report.observer;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;
import app.databinding.ListPageBinding;
import com.kennyc.view.MultiStateView;
import com.branelor.worker.bean.CommonListPayload;
import com.branelor.worker.module.report.ReportRecordActivity;
import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class ReportRecordLoadObserver implements Observer {
    public final boolean refresh;
    public final ReportRecordActivity activity;

    public ReportRecordLoadObserver(boolean refresh, ReportRecordActivity activity) {
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            if (refresh) {
                // Refresh replaces the whole data list and redraws everything: with pageSize 20, a
                // first page of 20 enables load-more and the footer, a page of 7 disables both,
                // and a page of 0 also switches the state view to EMPTY.
                activity.getAdapter().setData$com_github_CymChad_brvah(((CommonListPayload) apiResult.data).getPayload().getElementList());
                activity.getAdapter().notifyDataSetChanged();
                ((ListPageBinding) activity.binding).refreshLayout.finishRefresh();
                boolean footerVisible = false;
                // A full page means more pages may follow
                ((ListPageBinding) activity.binding).refreshLayout.setEnableLoadMore(activity.getAdapter().getData().size() == activity.pageSize);
                if (activity.getAdapter().getData().size() == activity.pageSize) {
                    footerVisible = true;
                }
                activity.getAdapter().setFooterVisible(footerVisible);
                // The empty or content state is set only here, on a successful refresh; appended
                // pages leave the state view as it was.
                if (activity.getAdapter().getData().size() == 0) {
                    ((ListPageBinding) activity.binding).stateView.setViewState(MultiStateView.ViewState.EMPTY);
                    return;
                } else {
                    ((ListPageBinding) activity.binding).stateView.setViewState(MultiStateView.ViewState.CONTENT);
                    return;
                }
            }
            activity.getAdapter().getData().addAll(((CommonListPayload) apiResult.data).getPayload().getElementList());
            // The inserted range starts at the new size minus the page length, so 20 items plus a
            // page of 20 notifies positions 20 to 39.
            activity.getAdapter().notifyItemRangeInserted(activity.getAdapter().getData().size() - ((CommonListPayload) apiResult.data).getPayload().getElementList().size(), ((CommonListPayload) apiResult.data).getPayload().getElementList().size());
            ((ListPageBinding) activity.binding).refreshLayout.finishLoadMore();
            ((ListPageBinding) activity.binding).refreshLayout.setEnableLoadMore(((CommonListPayload) apiResult.data).getPayload().getElementList().size() == activity.pageSize);
            // Load-more and the footer depend on this page alone, not on the total, so a short
            // page of 5 after full pages turns both off.
            activity.getAdapter().setFooterVisible(((CommonListPayload) apiResult.data).getPayload().getElementList().size() == activity.pageSize);
            return;
        }
        // A failed load ends its refresh or load-more; a failed load-more steps the page back, so
        // the next one asks for the same page again.
        if (refresh) {
            ((ListPageBinding) activity.binding).refreshLayout.finishRefresh();
        } else {
            ((ListPageBinding) activity.binding).refreshLayout.finishLoadMore();
            activity.page--;
        }
        String message = apiResult.message;
        // A failed load without a message shows nothing more.
        if (message == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null || !AppUtils.hasText(message)) {
            return;
        }
        // Long messages go into a dialog, short ones into a toast
        if (message.length() > 15) {
            // A message of 16 or more characters opens this dialog; 15 or fewer gives a toast.
            CommonDialog dialog = new CommonDialog(topActivity);
            dialog.title = "提示";
            CharSequence[] contents = {message};
            try {
                ArrayList list = new ArrayList<>();
                dialog.contentList = list;
                list.addAll(Arrays.asList(contents));
            } catch (Exception e) {
                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
            }
            dialog.leftText = "好的，知道了";
            dialog.show();
        } else {
            ToastUtils.show(topActivity, message);
        }
    }
}
