/*
 * Click handler that forwards every tap to the splash activity's openServiceProtocol, keeping no
 * state but that activity.
 */
package app.splash;

import android.view.View;

import com.branelor.worker.module.splash.SplashActivity;

public final class ServiceProtocolClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public ServiceProtocolClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.openServiceProtocol();
    }
}
