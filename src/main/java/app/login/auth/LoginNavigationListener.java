/*
 * Shared SDK custom-view click handler that opens the code login screen; it ignores the context
 * passed in and starts the activity through ActivityUtils.
 */
package app.login.auth;

import android.content.Context;

import com.mobile.auth.gatewayauth.CustomInterface;
import com.branelor.worker.module.login.activity.LoginGetCodeActivity;

import com.blankj.utilcode.util.ActivityUtils;

public final class LoginNavigationListener implements CustomInterface {
    public static final LoginNavigationListener INSTANCE = new LoginNavigationListener();

    @Override
    public final void onClick(Context context) {
        ActivityUtils.startActivity(LoginGetCodeActivity.class);
    }
}
