/*
 * Shows an arbitrary URL from the "intent_url" extra in a CustomerWebView. The action bar title
 * always follows the page's title. Both the base back action and the hardware back key step back
 * through web history before leaving. The web view is destroyed with the activity.
 */
package com.branelor.worker.module.webview

import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.branelor.basic_core.ui.activity.mvvm.BaseDesignActivity
import com.branelor.worker.R
import com.branelor.worker.ui.view.CustomerWebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import app.webview.click.WebViewBackListener
import per.goweii.actionbarex.common.ActionBarCommon

class WebViewActivity: BaseDesignActivity() {

    /**
     * Reads only "intent_url", with no fallback key and no blank check before loading.
     */
    private val url: String? by lazy { intent.getStringExtra("intent_url") }

    lateinit var webView: CustomerWebView

    override fun getLayoutId() = R.layout.activity_web_view

    /**
     * 在这里获取传过来的数据,并赋值到需要显示的控件上
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 兼容顶部状态栏字体颜色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        val actionBar = findViewById<ActionBarCommon>(R.id.actionBar)!!
        actionBar.setOnLeftIconClickListener(
            WebViewBackListener(this)
        )

        // Assigned here; onBackAction, onKeyDown and onDestroy all rely on initView having run
        // first.
        webView = findViewById(R.id.web_view)!!

        webView.loadUrl(url)

        webView.setWebChromeClient(ActionBarTitleClient(actionBar)) // 设置webView的标题
    }

    /**
     * Overrides the base back hook so it goes back in page history when possible and defers to the
     * base only when there is none.
     */
    override fun onBackAction() {
        if (webView.canGoBack()) {
            // 返回上个页面
            webView.goBack()
        } else {
            // 退出webView
            super.onBackAction()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    /**
     * Handles the hardware back key the same way as onBackAction, consuming the event only when
     * history exists.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // 返回上个页面
            webView.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Copies every received page title into the action bar, including a null title.
     */
    class ActionBarTitleClient(private val actionBar: ActionBarCommon): WebChromeClient() {
        override fun onReceivedTitle(webView: WebView?, title: String?) {
            actionBar.getTitleTextView().text = title
        }
    }
}
