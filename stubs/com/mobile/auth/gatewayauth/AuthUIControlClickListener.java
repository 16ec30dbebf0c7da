// A plain stand-in for the Alibaba phone-number sign-in SDK's AuthUIControlClickListener
// (com.mobile.auth.gatewayauth), not the SDK: told of taps on the sign-in page's own controls (code, JSON details).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
