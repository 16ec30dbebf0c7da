/*
 * Click handler for the male tag that keeps the gender choice exclusive. It reads activity.binding
 * on each click, so the binding only has to exist by the first click, not at construction.
 */
package app.resume.edit.listener;

import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import app.databinding.ActResumeEditOneBinding;

/**
 * Marks maleTag selected and clears femaleTag; the load observer calls it for gender 1.
 */
public final class MaleSelectClickListener implements View.OnClickListener {
    public final ResumeEditOneActivity activity;

    public MaleSelectClickListener(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((ActResumeEditOneBinding) activity.binding).maleTag.setSelected(true);
        ((ActResumeEditOneBinding) activity.binding).femaleTag.setSelected(false);
    }
}
