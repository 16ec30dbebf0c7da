/*
 * X5 WebView that turns on script, file access, DOM storage and database support and installs two
 * clients when it is constructed. FullscreenChromeClient shows a page's custom view, such as a
 * video, over the whole window. It saves the current system UI flags and requested orientation,
 * forces landscape, adds the view to the activity's decor view and hides the system bars;
 * onHideCustomView undoes each step. Both clients read the context field that initWebSettings
 * stores, and fullscreen works only when that context is an Activity.
 */
package com.branelor.worker.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view that shows custom views (e.g. video) full screen in landscape.
 */

public class CustomerWebView extends WebView {

    public Context context;

    /**
     * Every constructor calls this after super, so each instance gets these settings; calling it
     * again installs fresh clients and drops any saved fullscreen state.
     */
    public final void initWebSettings(Context context){
        this.context = context;
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        setWebViewClient(new PageLoadClient());
        setWebChromeClient(new FullscreenChromeClient());
    }

    public CustomerWebView(Context context) {
        super(context);
        initWebSettings(context);
    }

    public CustomerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings(context);
    }

    public CustomerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings(context);
    }




    public class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public int originalOrientation;
        public int originalUiVisibility;
        public IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // A wrapper context that is not itself an Activity also returns here, so the view is
            // never shown.
            if(!(context instanceof Activity)) return;
            // A second show request while one view is visible only hides the current view; the new
            // view is not displayed.
            if(customView != null) {
                onHideCustomView();
                return;
            }
            Activity activity = (Activity)context;
            FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
            customView = view;
            // Saved before anything changes, so onHideCustomView can restore the exact previous
            // flags and orientation.
            originalUiVisibility = content.getSystemUiVisibility();
            originalOrientation = activity.getRequestedOrientation();
            customViewCallback = callback;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            content.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback){
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if(!(context instanceof Activity)) return;
            // Guards against a hide without a show; customViewCallback is set together with
            // customView, so it is non-null past this check.
            if(customView == null) return;
            Activity activity = (Activity)context;
            FrameLayout content = (FrameLayout) activity.getWindow().getDecorView();
            content.removeView(customView);
            customView = null;
            content.setSystemUiVisibility(originalUiVisibility);
            activity.setRequestedOrientation(originalOrientation);
            // The callback is notified only after the window is restored, then dropped so that a
            // later show starts clean.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

    }

    /**
     * Each override only calls super, so page loading behaves as it would with the default client.
     */
    public class PageLoadClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
