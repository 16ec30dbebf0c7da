/*
 * Click handler for the staff-composition arrow. It only delegates to the activity's
 * showStaffPicker and holds no state besides the activity reference.
 */
package app.resume.edit.listener;

import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;


public final class StaffPickerArrowClickListener implements View.OnClickListener {
    public final ResumeEditOneActivity activity;

    public StaffPickerArrowClickListener(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showStaffPicker();
    }
}
