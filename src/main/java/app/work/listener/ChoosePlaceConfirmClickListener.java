/*
 * Handles a tap in the district column, the last level of the place picker. The tapped district is
 * selected and the activity's submitSelection is called at once.
 */
package app.work.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.module.work.activity.ChoosePlaceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosePlaceConfirmClickListener implements OnItemClickListener {
    public final ChoosePlaceActivity activity;

    public ChoosePlaceConfirmClickListener(ChoosePlaceActivity choosePlaceActivity) {
        this.activity = choosePlaceActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        handleItemClick(this.activity, baseQuickAdapter, view, position);
    }

    private static final void handleItemClick(ChoosePlaceActivity choosePlaceActivity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Throws on a null adapter or view, neither of which is read later.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Selection comes first, so the tapped district is already marked in the adapter when
        // submitSelection runs.
        choosePlaceActivity.districtAdapter.selectItem(position);
        choosePlaceActivity.submitSelection();
    }
}
