package app.setting.account;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.devtools.ui.LoginHolder;
import app.mvvm.ApiResult;
import b.e.a.a.i_2;
import ui.permission.ToastUtils;

import com.branelor.worker.module.setting.activity.SettingActivity;
import com.branelor.worker.router.LoginRouter;

import e.q.p;
import e.x.t;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 成功时清除登录信息并退出登录，失败时提示错误信息
 */
public final class LogoutObserver implements p {
    public final SettingActivity activity;

    public LogoutObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void d(Object obj) {
        Activity activity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            String token = "";
            LoginHolder.token = token;
            LoginHolder.bean = null;
            i_2.a().d("KEY_USER_TOKEN", token, false);
            i_2.a().d("KEY_LOGIN_BEAN", "", false);
            b.m.a.d_2.b_2.a.a(LoginRouter.class).logout();
            activity.finish();
            return;
        }
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = t.m();
            if (topActivity != null && b.j.a.a.c1.a.Y0(message)) {
                if (message.length() > 15) {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "提示";
                    CharSequence[] sequences = {message};
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog.content = list;
                        list.addAll(Arrays.asList(sequences));
                    } catch (Exception ex) {
                        b.c.a.a.a.q(ex, b.c.a.a.a.g("CommonDialog-setContent: "), "TG");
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
