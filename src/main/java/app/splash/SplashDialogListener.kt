/*
 * Handles the two buttons of the splash privacy-policy dialog: the left one finishes
 * SplashActivity, and the right one starts SDK setup, stores the KEY_WELCOME flag and resumes
 * startup.
 */
package app.splash

import app.dialog.CommonDialog
import com.branelor.worker.application.WorkerApp
import com.branelor.worker.module.splash.SplashActivity
import prefs.AppPreferencesHolder

/**
 *  隐私政策对话框监听器
 */
class SplashDialogListener(private val activity: SplashActivity) : CommonDialog.CommonDialogListener {
    /**
     * 点击左边，不同意，关闭app
     */
    override fun onLeftClick() {
        activity.finish()
    }

    /**
     * 点击右边，同意
     */
    override fun onRightClick() {
        WorkerApp.context.initThirdPartySdks()
        //保存同意状态
        AppPreferencesHolder.getInstance().sharedPreferences.edit().putBoolean("KEY_WELCOME", true).apply()//设置为true
        // apply() above writes asynchronously, so startup continues here without waiting for the
        // disk write.
        activity.initWithBundle(null)
    }
}
