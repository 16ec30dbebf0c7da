/*
 * Reacts to a tap in the city column of the place picker. It marks that city selected, drops any
 * district choice and asks the view model for the city's districts. ChoosePlaceResultObserver then
 * applies that result to the district list. The tap position indexes both the adapter selection
 * and the adapter's data list.
 */
package app.work.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.bean.AreaBean;
import com.branelor.worker.module.work.activity.ChoosePlaceActivity;
import com.branelor.worker.viewmodel.ChoosePlaceViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosePlaceCityClickListener implements OnItemClickListener {
    public final ChoosePlaceActivity activity;

    public ChoosePlaceCityClickListener(ChoosePlaceActivity choosePlaceActivity) {
        this.activity = choosePlaceActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        handleItemClick(this.activity, baseQuickAdapter, view, position);
    }

    // Selects the city, resets the district, and loads the city's districts.
    private static final void handleItemClick(ChoosePlaceActivity choosePlaceActivity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both checks throw on a null adapter or view, even though neither value is used
        // afterwards.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        choosePlaceActivity.cityAdapter.selectItem(position);
        // Clearing here means a district from the previous city never stays selected while the new
        // list loads.
        choosePlaceActivity.districtAdapter.clearSelection();
        String areaCode = ((AreaBean.Payload) choosePlaceActivity.cityAdapter.getData().get(position)).getAreaCode();
        // Throws if the tapped city has no area code, before any request is made.
        Intrinsics.checkNotNullExpressionValue(areaCode, "cityAdapter.data[p].areaCode");
        ((ChoosePlaceViewModel) choosePlaceActivity.viewModel).getDistrictByCityCode(areaCode).observe(choosePlaceActivity, new ChoosePlaceResultObserver(choosePlaceActivity));
    }
}
