// A plain stand-in for the Alibaba phone-number sign-in SDK's PnsReporter (com.mobile.auth.gatewayauth), not the SDK:
// the SDK's log switch; this stand-in logs nothing either way.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
