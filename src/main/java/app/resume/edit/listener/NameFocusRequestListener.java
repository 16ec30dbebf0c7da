/*
 * Handles focus for the name field the same way FocusRequestListener does. On focus gain the field
 * goes to scrollView.requestFocusView, and on focus loss null clears it again.
 */
package app.resume.edit.listener;

import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import app.databinding.ActResumeEditOneBinding;

public final class NameFocusRequestListener implements View.OnFocusChangeListener {
    public final ResumeEditOneActivity activity;

    public NameFocusRequestListener(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((ActResumeEditOneBinding) activity.binding).scrollView.requestFocusView(view);
        } else {
            ((ActResumeEditOneBinding) activity.binding).scrollView.requestFocusView(null);
        }
    }
}
