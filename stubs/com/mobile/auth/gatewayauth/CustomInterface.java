// A plain stand-in for the Alibaba phone-number sign-in SDK's CustomInterface (com.mobile.auth.gatewayauth), not the
// SDK: told of a tap on a view the app added to the sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
