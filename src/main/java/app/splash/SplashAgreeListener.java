/*
 * Agree handler on the splash screen: it initializes the third-party SDKs through the app context,
 * records consent under KEY_WELCOME, then resumes splash setup with initWithBundle(null).
 */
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
        WorkerApp.Companion.getContext().initThirdPartySdks();
        // apply() writes asynchronously, so the splash setup after it does not wait for the disk
        // write.
        AppPreferencesHolder.getInstance().sharedPreferences.edit().putBoolean("KEY_WELCOME", true).apply();
        // 继续初始化
        activity.initWithBundle(null);
    }
}
