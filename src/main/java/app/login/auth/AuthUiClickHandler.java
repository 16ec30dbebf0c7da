/*
 * Reacts to UI events that the auth SDK reports by code string, with optional JSON details. The
 * back-button codes call the page's callback as a LogoutCallback, and the switch-login code opens
 * the code login screen. The checkbox codes run the page's checked or unchecked listener, so the
 * footer hides or shows. Other codes are ignored.
 */
package app.login.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.branelor.worker.module.login.activity.LoginGetCodeActivity;

import app.auth.LogoutCallback;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUiClickHandler implements AuthUIControlClickListener {

    public final AuthPage page;

    public AuthUiClickHandler(AuthPage authPage) {
        page = authPage;
    }

    @Override
    public final void onClick(String code, Context context, String jsonObj) {
        // Stays null when no JSON string is given; a string that fails to parse becomes an empty
        // object, so optBoolean reads false and optString reads empty.
        JSONObject json = null;
        try {
            if (!TextUtils.isEmpty(jsonObj)) {
                json = new JSONObject(jsonObj);
            }
        } catch (JSONException e) {
            json = new JSONObject();
        }
        //根据code来进行指定的操作
        switch (code) {
            case "700000":
                Log.e("全屏竖屏样式", "点击了授权页默认返回按钮");
                ((LogoutCallback) page.callback).onLogout();
                break;
            case "700001":
                Log.e("全屏竖屏样式", "点击了授权页默认切换其他登录方式");
                ActivityUtils.startActivity(LoginGetCodeActivity.class);
                break;
            // Acts only when the event's isChecked is false, running the unchecked listener, which
            // AuthViewDelegate sets to show the footer.
            case "700002":
                //根据判断checkbox状态再进行下一步操作
                if (!json.optBoolean("isChecked")) {
                    //未勾选按钮后的操作
                    View.OnClickListener listener = page.uncheckedListener;
                    // The listeners are null until the custom view is created, hence the checks;
                    // they ignore their View argument, so null is passed.
                    if (listener != null) listener.onClick(null);
                }
                break;
            // Only a change to ticked runs the checked listener, which hides the footer; unticking
            // does nothing here, so the footer comes back only through code 700002.
            case "700003":
                //根据checkbox状态添加操作
                Log.e("全屏竖屏样式", "checkbox状态变为" + json.optBoolean("isChecked"));
                if (json.optBoolean("isChecked")) {
                    View.OnClickListener listener = page.checkedListener;
                    if (listener != null) listener.onClick(null);
                }
                break;
            case "700004":
                Log.e("全屏竖屏样式", "点击协议，name: " + json.optString("name") + ", url: " + json.optString("url"));
                break;
            // This code and 700011 behave like the default back button: both end in the logout
            // callback.
            case "700010":
                Log.e("全屏竖屏样式", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                ((LogoutCallback) page.callback).onLogout();
                break;
            case "700011":
                Log.e("全屏竖屏样式", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                ((LogoutCallback) page.callback).onLogout();
                break;
            default:
                break;

        }
    }
}
