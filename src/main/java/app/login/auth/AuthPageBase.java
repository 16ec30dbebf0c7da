/*
 * Base of the auth page: keeps the activity, its application context, the auth helper and the
 * callback for subclasses. Handlers in this package cast callback to LogoutCallback, so the
 * callback passed in must implement it.
 */
package app.login.auth;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class AuthPageBase {

    //应用上下文
    public Context appContext;
    //Activity上下文
    public Activity activity;
    //token验证实例对象
    public PhoneNumberAuthHelper authHelper;
    //回调实例对象
    public AuthCallback callback;
    public int pageTheme;
    public int pageStyle;

    public AuthPageBase(Activity activity, PhoneNumberAuthHelper authHelper, AuthCallback callback) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
        this.callback = callback;
    }

    /**
     * Hands this page's click handler and custom view to the SDK.
     */
    public abstract void initView();


    public interface AuthCallback {
    }

}
