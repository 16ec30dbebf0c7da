/*
 * Action-bar left-icon handler that forwards the tap to the auth page's callback as a logout; that
 * callback must implement LogoutCallback.
 */
package app.login.auth;

import android.view.View;

import app.auth.LogoutCallback;

import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public final class LeftIconClickListener implements OnActionBarChildClickListener {
    public final AuthViewDelegate delegate;

    public LeftIconClickListener(AuthViewDelegate viewDelegate) {
        delegate = viewDelegate;
    }

    @Override
    public final void onClick(View view) {
        AuthPage authPage = delegate.page;
        ((LogoutCallback) authPage.callback).onLogout();
    }
}
