/*
 * Click handler that asks the splash activity to open its privacy policy and does nothing else
 * itself.
 */
package app.splash;

import android.view.View;

import com.branelor.worker.module.splash.SplashActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public PrivacyPolicyClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.openPrivacyPolicy();
    }
}
