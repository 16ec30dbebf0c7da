/*
 * Opens the main screen from the enroll screen when clicked. The enroll screen is not finished, so
 * it stays on the back stack.
 */
package app.work.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branelor.worker.module.home.activity.MainActivity;
import com.branelor.worker.module.work.activity.EnrollWorkActivity;

public final class OpenMainClickListener implements View.OnClickListener {
    public final EnrollWorkActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public OpenMainClickListener(EnrollWorkActivity activity) {
        this.activity = activity;
    }
}
