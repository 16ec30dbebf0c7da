// A plain stand-in for the Alibaba phone-number sign-in SDK's AbstractPnsViewDelegate
// (com.mobile.auth.gatewayauth.ui), not the SDK: handed the app's own layout of the sign-in page once it is made.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
