package app.login.auth;

import android.app.Activity;
import android.view.View;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Auth page holding the checkbox listeners that AuthViewDelegate sets and AuthUiClickHandler
 * calls.
 */
public class AuthPage extends AuthPageBase {

    public View.OnClickListener checkedListener;

    public View.OnClickListener uncheckedListener;

    public AuthPage(Activity activity, PhoneNumberAuthHelper authHelper, AuthCallback callback) {
        super(activity, authHelper, callback);
    }

}
