/*
 * Shows the result of a work-type search. On an empty result it hides the list and fills a footer
 * message that quotes the current input text. Otherwise it shows the list and marks entries whose
 * ids are already in the activity's selectedIds. On failure it shows the API message as a dialog
 * or a toast.
 */
package app.work.listener;

import android.view.View;
import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.branelor.worker.R;
import com.branelor.worker.bean.WorkTypeBean;
import com.branelor.worker.bean.WorkTypeSearchBean;
import com.branelor.worker.module.work.activity.SearchWorkTypeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.ActSearchWorkTypeBinding;
import app.databinding.SearchWorkTypeBinding;
import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class SearchResultObserver implements Observer {
    public final SearchWorkTypeActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            // An empty payload also hides the loading view, so the screen never stays on the
            // spinner.
            if (((WorkTypeSearchBean) apiResult.data).getPayload().size() == 0) {
                ((SearchWorkTypeBinding) activity.binding).loadingView.setVisibility(View.GONE);
                ((ActSearchWorkTypeBinding) activity.binding).footerLayout.setVisibility(View.VISIBLE);
                ((SearchWorkTypeBinding) activity.binding).resultList.setVisibility(View.GONE);
                ((AppCompatTextView) ((ActSearchWorkTypeBinding) activity.binding).footerLayout.findViewById(R.id.allSearchResult)).setText(activity.getString(R.string.search_work_type_empty, new Object[]{String.valueOf(((SearchWorkTypeBinding) activity.binding).inputEdit.getText())}));
                return;
            }
            ((SearchWorkTypeBinding) activity.binding).loadingView.setVisibility(View.GONE);
            ((ActSearchWorkTypeBinding) activity.binding).footerLayout.setVisibility(View.GONE);
            ((SearchWorkTypeBinding) activity.binding).resultList.setVisibility(View.VISIBLE);
            // Mark results that were already selected before opening the search
            for (WorkTypeSearchBean.Payload payload : ((WorkTypeSearchBean) apiResult.data).getPayload()) {
                // Only level-three entries are checked. The flag is only ever set to true here, so
                // an entry not in selectedIds keeps whatever flag it arrived with.
                for (WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree workTypeLevelThree : payload.getWorkTypeList()) {
                    if (activity.selectedIds.contains(workTypeLevelThree.getId())) {
                        workTypeLevelThree.setSelected(true);
                    }
                }
            }
            // The flags are set before setList, so the rows are drawn with them already in place.
            activity.adapter.setList(((WorkTypeSearchBean) apiResult.data).getPayload());
            return;
        }
        // On failure the loading view and the list visibility are not changed here.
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
                        // The list is attached before it is filled, so an exception only leaves
                        // the dialog body empty.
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

    public SearchResultObserver(SearchWorkTypeActivity activity) {
        this.activity = activity;
    }
}
