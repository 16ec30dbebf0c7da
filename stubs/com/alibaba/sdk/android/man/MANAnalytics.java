// A plain stand-in for Alibaba mobile analytics' MANAnalytics (com.alibaba.sdk.android.man), not the SDK: init only
// notes that the app started analytics; nothing is recorded or sent anywhere.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {
    private boolean initialized;

    public void init(Application application, Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
