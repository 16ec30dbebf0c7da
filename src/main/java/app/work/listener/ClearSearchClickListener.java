/*
 * Empties the search input when its view is clicked, by writing an empty string into the input
 * field of the search screen's binding. Other screen state is left as it is.
 */
package app.work.listener;

import android.view.View;

import com.branelor.worker.module.work.activity.SearchWorkTypeActivity;

import app.databinding.SearchWorkTypeBinding;

/**
 * Holds the search screen so the click can reach its binding when it fires.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchWorkTypeActivity activity;

    @Override
    public final void onClick(View view) {
        ((SearchWorkTypeBinding) activity.binding).inputEdit.setText("");
    }

    public ClearSearchClickListener(SearchWorkTypeActivity activity) {
        this.activity = activity;
    }
}
