/*
 * Gives the general web screen the same back behaviour as the service protocol screen. onClick
 * delegates to handleClick, which calls goBack on the activity's web view when it has history and
 * otherwise finishes the activity.
 */
package app.webview.click;

import android.view.View;

import com.branelor.worker.module.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public final class WebViewBackListener implements OnActionBarChildClickListener {
    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    // Goes back in the page history, or closes the screen when there is nothing to go back to.
    private static final void handleClick(WebViewActivity webViewActivity, View view) {
        WebView webView = webViewActivity.webView;
        if (webView == null) {
            // Throws if the web view field is still unset when the click arrives.
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            webView = null;
        }
        if (webView.canGoBack()) {
            WebView target = webViewActivity.webView;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                target = null;
            }
            // Returning here keeps the activity open, so finish is reached only when the web view
            // has no page to go back to.
            target.goBack();
            return;
        }
        webViewActivity.finish();
    }
}
