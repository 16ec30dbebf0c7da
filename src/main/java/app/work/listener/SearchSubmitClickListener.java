/*
 * Lets an on-screen search button trigger a search. It fires the IME search action on the input
 * field, so the button and the keyboard's search key go through the same editor-action handling.
 */
package app.work.listener;

import android.view.inputmethod.EditorInfo;
import android.view.View;

import com.branelor.worker.module.work.activity.SearchWorkTypeActivity;

import app.databinding.SearchWorkTypeBinding;

/**
 * Holds the search screen so its input field can be reached when the button is clicked.
 */
public final class SearchSubmitClickListener implements View.OnClickListener {
    public final SearchWorkTypeActivity activity;

    @Override
    public final void onClick(View view) {
        ((SearchWorkTypeBinding) activity.binding).inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    public SearchSubmitClickListener(SearchWorkTypeActivity activity) {
        this.activity = activity;
    }
}
