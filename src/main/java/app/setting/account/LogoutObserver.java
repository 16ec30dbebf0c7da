/*
 * Handles the logout request from the settings screen. On success it clears the in-memory token
 * and login bean in LoginHolder and the stored token and login bean in preferences, then calls the
 * LoginRouter service's logout and finishes the settings activity. On failure the server message
 * is shown on the top activity, as a one-button dialog or a toast depending on its length.
 */
package app.setting.account;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.devtools.ui.LoginHolder;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;

import com.branelor.worker.module.setting.activity.SettingActivity;
import com.branelor.worker.router.LoginRouter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import prefs.AppPreferencesHolder;
import router.Router;

/**
 * 成功时清除登录信息并退出登录，失败时提示错误信息
 */
public final class LogoutObserver implements Observer {
    public final SettingActivity activity;

    public LogoutObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            // The same empty string goes to memory and to preferences, so both hold the same
            // signed-out state.
            String token = "";
            LoginHolder.token = token;
            LoginHolder.loginBean = null;
            AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", token, false);
            AppPreferencesHolder.getInstance().put("KEY_LOGIN_BEAN", "", false);
            // Stored state is cleared before this call, so the logout it runs already finds no
            // token.
            Router.instance.getService(LoginRouter.class).logout();
            // Finishing here removes the settings screen once logout is under way.
            activity.finish();
            return;
        }
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity != null && AppUtils.hasText(message)) {
                // Messages over 15 characters get a one-button dialog; shorter ones get a toast.
                if (message.length() > 15) {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "提示";
                    CharSequence[] sequences = {message};
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog.contentList = list;
                        list.addAll(Arrays.asList(sequences));
                    } catch (Exception ex) {
                        Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
                    }
                    commonDialog.leftText = "好的，知道了";
                    commonDialog.show();
                    return;
                }
                ToastUtils.show(topActivity, message);
            }
        }
    }
}
