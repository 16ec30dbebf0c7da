package app.splash;

import android.view.View;


import com.branelor.worker.application.WorkerApp;
import com.branelor.worker.module.splash.SplashActivity;
import prefs.AppPreferencesHolder;

public final class SplashAgreeListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashAgreeListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        WorkerApp.Companion.getContext().initThirdPartySdks();
        AppPreferencesHolder.getInstance().sharedPreferences.edit().putBoolean("KEY_WELCOME", true).apply();
        // 继续初始化
        splashActivity.initWithBundle(null);
    }
}
