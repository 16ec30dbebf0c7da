// A plain stand-in for Alibaba mobile analytics' MANService (com.alibaba.sdk.android.man), not the SDK.
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
