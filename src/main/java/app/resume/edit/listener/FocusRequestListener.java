/*
 * Tells the edit form's scroll view which field has focus. When a field gains focus it is passed
 * to scrollView.requestFocusView, and when it loses focus null is passed so the scroll view holds
 * no stale field.
 */
package app.resume.edit.listener;

import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import app.databinding.ActResumeEditOneBinding;

public final class FocusRequestListener implements View.OnFocusChangeListener {
    public final ResumeEditOneActivity activity;

    public FocusRequestListener(ResumeEditOneActivity activity) {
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
