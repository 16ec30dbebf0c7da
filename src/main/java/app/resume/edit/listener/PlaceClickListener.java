/*
 * Opens the place chooser for a result. It passes along whichever of the province, city and
 * district payloads the activity currently holds.
 */
package app.resume.edit.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branelor.worker.bean.AreaBean;
import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;
import com.branelor.worker.module.work.activity.ChoosePlaceActivity;

/**
 * 点击选择工作地区
 */
public final class PlaceClickListener implements View.OnClickListener {

    public final ResumeEditTwoActivity activity;

    public PlaceClickListener(ResumeEditTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ChoosePlaceActivity.class);
        Bundle bundle = new Bundle();
        AreaBean.Payload payload = activity.provinceArea;
        // Each level is added only when it is set, so an unset level is absent from the extras
        // rather than stored as null. A first pick sends an empty bundle.
        if (payload != null) {
            bundle.putSerializable("province", payload);
        }

        payload = activity.cityArea;
        if (payload != null) {
            bundle.putSerializable("city", payload);
        }

        payload = activity.districtArea;
        if (payload != null) {
            bundle.putSerializable("district", payload);
        }

        intent.putExtras(bundle);
        // Request code 3 keeps this reply apart from the work-type chooser, which uses request
        // code 2.
        activity.startActivityForResult(intent, 3);
    }
}
