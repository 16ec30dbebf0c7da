/*
 * Handles the action-bar back click on the service protocol web screen. onClick hands the held
 * activity to handleClick. If the activity's web view has page history, handleClick steps back one
 * page; otherwise it finishes the activity. The web view field is read twice, so it must already
 * be set when the click arrives.
 */
package app.webview.click;

import android.view.View;

import com.branelor.worker.module.webview.ServiceProtocolWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public final class ServiceProtocolBackListener implements OnActionBarChildClickListener {
    /**
     * Activity whose web view and lifecycle the click acts on, fixed at construction.
     */
    public final ServiceProtocolWebViewActivity activity;

    public ServiceProtocolBackListener(ServiceProtocolWebViewActivity serviceProtocolWebViewActivity) {
        this.activity = serviceProtocolWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    // Goes back in the page history, or closes the screen when there is nothing to go back to.
    private static final void handleClick(ServiceProtocolWebViewActivity serviceProtocolWebViewActivity, View view) {
        WebView webView = serviceProtocolWebViewActivity.webView;
        if (webView == null) {
            // Throws when the web view field has not been set yet, so an early click ends in an
            // exception instead of a null call.
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView = null;
        }
        if (webView.canGoBack()) {
            WebView target = serviceProtocolWebViewActivity.webView;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                target = null;
            }
            target.goBack();
            return;
        }
        serviceProtocolWebViewActivity.finish();
    }
}
