/*
 * Hides the footer container of the given root view; the clicked view is ignored, so the listener
 * can be called with null.
 */
package app.login.auth;

import android.view.View;

import com.branelor.worker.R;

public final class HideViewListener implements View.OnClickListener {
    public final View rootView;

    public HideViewListener(View view) {
        rootView = view;
    }

    @Override
    public final void onClick(View v) {
        rootView.findViewById(R.id.footer_container).setVisibility(View.GONE);
    }
}
