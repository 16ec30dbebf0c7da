/*
 * Applies a district-list result to the place picker. On success the districts replace the
 * district adapter's data. While the activity's dataLoaded flag is set, it restores the earlier
 * district selection by matching area codes; otherwise an empty district list submits the choice
 * right away. On failure the server message, if any, is shown over the top activity as a dialog or
 * a toast. dataLoaded is cleared on the restore path, so the restore runs at most once each time
 * the flag is set.
 */
package app.work.listener;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.dialog.CommonDialog;
import app.databinding.ChoosePlaceBinding;
import app.mvvm.ApiResult;
import com.branelor.worker.adapter.ChooseWorkPlaceAdapter;
import com.branelor.worker.bean.AreaBean;
import com.branelor.worker.module.work.activity.ChoosePlaceActivity;
import ui.permission.ToastUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class ChoosePlaceResultObserver implements Observer {
    public final ChoosePlaceActivity activity;

    public ChoosePlaceResultObserver(ChoosePlaceActivity choosePlaceActivity) {
        this.activity = choosePlaceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        handleResult(this.activity, (ApiResult) obj);
    }

    private static final void handleResult(ChoosePlaceActivity choosePlaceActivity, ApiResult apiResult) {
        if (apiResult.isSuccess()) {
            choosePlaceActivity.districtAdapter.setData$com_github_CymChad_brvah(((AreaBean) apiResult.data).payload);
            choosePlaceActivity.districtAdapter.notifyDataSetChanged();
            // Stays at Integer.MAX_VALUE when nothing matches, so the size check below fails and
            // nothing is scrolled to or selected.
            int matchIndex = Integer.MAX_VALUE;
            if (choosePlaceActivity.dataLoaded) {
                // On the first load, find the position of the previously selected district.
                if (choosePlaceActivity.selectedDistrict != null && choosePlaceActivity.dataLoaded) {
                    int index = 0;
                    for (Object next : choosePlaceActivity.districtAdapter.getData()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            // Throws only if the counter has wrapped past the largest int.
                            CollectionsKt.throwIndexOverflow();
                        }
                        AreaBean.Payload payload = (AreaBean.Payload) next;
                        AreaBean.Payload selectedDistrict = choosePlaceActivity.selectedDistrict;
                        Intrinsics.checkNotNull(selectedDistrict);
                        // The first district whose area code equals the saved one wins; for
                        // example, a match in the third row gives matchIndex 2.
                        if (Intrinsics.areEqual(selectedDistrict.getAreaCode(), payload.getAreaCode())) {
                            choosePlaceActivity.dataLoaded = false;
                            matchIndex = index;
                            break;
                        }
                        index = nextIndex;
                    }
                }
                // Cleared even when no district matched, so later results take the non-restore
                // path.
                choosePlaceActivity.dataLoaded = false;
                if (choosePlaceActivity.districtAdapter.getData().size() > matchIndex) {
                    ((ChoosePlaceBinding) choosePlaceActivity.binding).thirdList.scrollToPosition(matchIndex);
                    choosePlaceActivity.districtAdapter.selectItem(matchIndex);
                }
                // With no districts to restore, the city at cityAdapter's selected position is
                // stored as its selectedCity and the list is redrawn.
                if (((AreaBean) apiResult.data).payload.size() == 0) {
                    ChooseWorkPlaceAdapter cityAdapter = choosePlaceActivity.cityAdapter;
                    cityAdapter.selectedCity = (AreaBean.Payload) cityAdapter.getData().get(cityAdapter.selectedPosition);
                    cityAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            } else if (((AreaBean) apiResult.data).payload.size() == 0) {
                // Outside the restore path, an empty district list leaves nothing to tap, so the
                // selection is submitted right away.
                choosePlaceActivity.submitSelection();
                return;
            } else {
                return;
            }
        }
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // Long messages are shown in a dialog, short ones as a toast.
            if (topActivity != null && AppUtils.hasText(message)) {
                // A 15-character message is toasted, while a 16-character one opens the dialog.
                if (message.length() > 15) {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "\u63d0\u793a";
                    CharSequence[] contents = {message};
                    // Any exception while filling the dialog's content list is only logged, and
                    // the dialog is still shown.
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog.contentList = list;
                        list.addAll(Arrays.asList(contents));
                    } catch (Exception ex) {
                        Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
                    }
                    commonDialog.leftText = "\u597d\u7684\uff0c\u77e5\u9053\u4e86";
                    commonDialog.show();
                } else {
                    ToastUtils.show(topActivity, message);
                }
            }
        }
    }
}
