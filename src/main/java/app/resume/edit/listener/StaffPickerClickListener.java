/*
 * Forwards each click to the resume edit activity's showStaffPicker method and does not use the
 * clicked view.
 */
package app.resume.edit.listener;

import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

public final class StaffPickerClickListener implements View.OnClickListener {

    /**
     * Activity whose method each click calls.
     */
    public final ResumeEditOneActivity activity;

    public StaffPickerClickListener(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showStaffPicker();
    }
}
