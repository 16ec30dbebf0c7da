// A plain stand-in for the Alibaba phone-number sign-in SDK's TokenResultListener (com.mobile.auth.gatewayauth), not
// the SDK: told the result of an environment check or a sign-in as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
