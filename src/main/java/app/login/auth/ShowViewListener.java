/*
 * Makes the footer container of the given root view visible; the clicked view is ignored, so null
 * is accepted.
 */
package app.login.auth;

import android.view.View;

import com.branelor.worker.R;

public final class ShowViewListener implements View.OnClickListener {
    public final View rootView;

    public ShowViewListener(View view) {
        rootView = view;
    }

    @Override
    public final void onClick(View v) {
        rootView.findViewById(R.id.footer_container).setVisibility(View.VISIBLE);
    }
}
