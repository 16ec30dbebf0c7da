package app.splash;

import android.view.View;

import com.branelor.worker.module.splash.SplashActivity;

public final class SplashReloadListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashReloadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.openPrivacyPolicy();
    }
}
