// A plain stand-in for the Alibaba phone-number sign-in SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
// not the SDK: one-tap sign-in through the carrier is not available on this device, so the environment check and a
// token request both report failure (code 600008) to the TokenResultListener, on the main thread, and the app falls
// back to SMS sign-in. No sign-in page is ever shown, so the page settings are only accepted.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    /** The code this stand-in answers with: one-tap sign-in is not available here. */
    public static final String CODE_NOT_AVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private volatile TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthRegisterXmlConfig xmlConfig;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper, now reporting to {@code listener}. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** The app's secret key for the service. */
    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    /** Reports whether one-tap sign-in can run here: never (code 600008). */
    public void checkEnvAvailable(int type) {
        reportNotAvailable();
    }

    /** Would open the sign-in page; reports that one-tap sign-in is not available (code 600008). */
    public void getLoginToken(Context context, int timeout) {
        reportNotAvailable();
    }

    private void reportNotAvailable() {
        final String ret = new TokenRet(CODE_NOT_AVAILABLE, "not available on this device", null).toJsonString();
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(ret);
            }
        });
    }

    /** Replaces the listener; null stops all callbacks. */
    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        this.xmlConfig = null;
    }

    // The sign-in page is never shown, so there is nothing to close or hide, and its settings have no effect.

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void userControlAuthPageCancel() {
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }
}
