/*
 * Opens the work-type chooser for a result. It passes the activity's current work-type list under
 * "workTypeList" and uses request code 2.
 */
package app.resume.edit.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

/**
 * 点击选择工种
 */
public final class WorkTypeClickListener implements View.OnClickListener {

    public final ResumeEditTwoActivity activity;

    public WorkTypeClickListener(ResumeEditTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ChooseWorkTypeActivity.class);
        Bundle bundle = new Bundle();
        // This is the list the dict observer rebuilds from the saved resume, so the chooser
        // receives those choices.
        bundle.putSerializable("workTypeList", activity.workTypes);

        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2);
    }
}
