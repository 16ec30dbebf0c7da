package app.resume.edit.listener;

import android.view.View;

import app.databinding.ActResumeEditOneBinding;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

/**
 * Marks the female tag (femaleTag) selected and the male tag (maleTag) unselected, so exactly one
 * of the two is selected after a click.
 */
public final class FemaleSelectClickListener implements View.OnClickListener {

    public final ResumeEditOneActivity activity;

    public FemaleSelectClickListener(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    /**
     * Both tags are set on every click, so clicking the tag that is already selected leaves the
     * same state.
     */
    @Override
    public final void onClick(View view) {
        ((ActResumeEditOneBinding) activity.binding).femaleTag.setSelected(true);
        ((ActResumeEditOneBinding) activity.binding).maleTag.setSelected(false);
    }
}
