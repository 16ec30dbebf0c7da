/*
 * Handles a tap in the province column of the place picker. The tapped province is selected and
 * both lower levels are cleared. The province's area code then goes to the view model, and the
 * city result is handled by a SecondaryAreaDataObserver bound to the activity's lifecycle.
 */
package app.work.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.bean.AreaBean;
import com.branelor.worker.module.work.activity.ChoosePlaceActivity;
import com.branelor.worker.viewmodel.ChoosePlaceViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosePlaceProvinceClickListener implements OnItemClickListener {
    public final ChoosePlaceActivity activity;

    public ChoosePlaceProvinceClickListener(ChoosePlaceActivity choosePlaceActivity) {
        this.activity = choosePlaceActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        handleItemClick(this.activity, baseQuickAdapter, view, position);
    }

    // Selects the province, resets city and district, and loads the province's cities.
    private static final void handleItemClick(ChoosePlaceActivity choosePlaceActivity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Throw if the adapter or view is null, although the values are not otherwise used.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        choosePlaceActivity.provinceAdapter.selectItem(position);
        // City and district are both cleared, since a choice made under the previous province
        // would not belong to the new one.
        choosePlaceActivity.cityAdapter.clearSelection();
        choosePlaceActivity.districtAdapter.clearSelection();
        // The position is read from the adapter's current data, so it must match the list the click
        // came from.
        String areaCode = ((AreaBean.Payload) choosePlaceActivity.provinceAdapter.getData().get(position)).getAreaCode();
        // Throws if the tapped province has no area code, before any request is made.
        Intrinsics.checkNotNullExpressionValue(areaCode, "provinceAdapter.data[p].areaCode");
        ((ChoosePlaceViewModel) choosePlaceActivity.viewModel).getCityByProvinceCode(areaCode).observe(choosePlaceActivity, new SecondaryAreaDataObserver(choosePlaceActivity));
    }
}
