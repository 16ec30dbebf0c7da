/*
 * Reacts to a version-check result by toggling the about screen's update hint. The hint shows only
 * when the response succeeded, carries a payload, and that payload's version code is above the
 * installed app's; every other outcome hides it.
 */
package app.setting.account;

import android.view.View;

import app.mvvm.ApiResult;

import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.bean.NewAppVersionBean;
import com.branelor.worker.module.setting.activity.AboutActivity;

import androidx.lifecycle.Observer;
import com.blankj.utilcode.util.AppUtils;

/**
 * 有更高版本时显示更新提示点，否则隐藏
 */
public final class AboutUpdateObserver implements Observer {
    public final AboutActivity activity;

    public AboutUpdateObserver(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            Object data = apiResult.data;
            if (data != null) {
                NewAppVersionBean newAppVersionBean = (NewAppVersionBean) ((CommonPayload) data).payload;
                // Example: a server version 42 against an installed 41 shows the hint, while 41 or
                // a null payload falls through to INVISIBLE.
                if (newAppVersionBean != null && newAppVersionBean.getVersionCode() > AppUtils.getAppVersionCode()) {
                    activity.binding.updateHintText.setVisibility(View.VISIBLE);
                    return;
                }
            }
            activity.binding.updateHintText.setVisibility(View.INVISIBLE);
            return;
        }
        // A failed request hides the hint just as an older version does.
        activity.binding.updateHintText.setVisibility(View.INVISIBLE);
    }
}
