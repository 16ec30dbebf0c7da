/*
 * Leads from the enroll screen to the enrolled-work list when clicked, and closes the enroll
 * screen.
 */
package app.work.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branelor.worker.module.work.activity.EnrollWorkActivity;
import com.branelor.worker.module.work.activity.EnrollWorkListActivity;

public final class OpenEnrollListClickListener implements View.OnClickListener {
    public final EnrollWorkActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, EnrollWorkListActivity.class));
        // Finishing removes the enroll screen from the back stack, so pressing back on the list
        // does not return to it.
        activity.finish();
    }

    public OpenEnrollListClickListener(EnrollWorkActivity activity) {
        this.activity = activity;
    }
}
