/*
 * Configures the one-tap phone auth page. initView registers AuthUiClickHandler for SDK UI events
 * and swaps in a custom layout whose views AuthViewDelegate wires up. The delegate fills
 * checkedListener and uncheckedListener, which the click handler later invokes; both stay null
 * until that layout is created.
 */
package app.login.auth;

import android.app.Activity;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.branelor.worker.R;

public class AuthPage extends AuthPageBase {

    public View.OnClickListener checkedListener;

    public View.OnClickListener uncheckedListener;

    public AuthPage(Activity activity, PhoneNumberAuthHelper authHelper, AuthCallback callback) {
        super(activity, authHelper, callback);
    }

    @Override
    public void initView() {
        authHelper.setUIClickListener(new AuthUiClickHandler(this));
        // Clears any earlier custom layout config before adding this one.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_auth_page, new AuthViewDelegate(this))
                .build());
    }

}
