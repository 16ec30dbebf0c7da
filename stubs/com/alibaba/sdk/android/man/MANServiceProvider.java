// A plain stand-in for Alibaba mobile analytics' MANServiceProvider (com.alibaba.sdk.android.man), not the SDK: hands
// out the one MANService; nothing is recorded or sent anywhere.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
