/*
 * Shows one web document, such as a service agreement or privacy policy, in a CustomerWebView. The
 * page is opened through start, which puts the URL and an optional title into the intent. initView
 * reads them back, loads the page or shows a toast and closes when the URL is blank, and uses the
 * title extra in preference to the page's own title. Back presses go back through web history
 * before leaving, and the web view is destroyed with the activity.
 */
package com.branelor.worker.module.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.branelor.basic_core.ui.activity.mvvm.BaseDesignActivity
import com.branelor.worker.R
import com.branelor.worker.ui.view.CustomerWebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import app.webview.click.ServiceProtocolBackListener
import app.util.AppUtils
import per.goweii.actionbarex.common.ActionBarCommon
import ui.permission.ToastUtils

/**
 * 服务协议页面
 *
 * @property webView 网页操作器
 */
class ServiceProtocolWebViewActivity: BaseDesignActivity() {

    /**
     * Looks for "intent_url" first, which start writes, then "url", and returns "" if neither
     * extra exists. If the extra exists but holds null, the result is null.
     */
    private val url: String? by lazy {
        if (intent.hasExtra("intent_url")) {
            intent.getStringExtra("intent_url")
        } else if (intent.hasExtra("url")) {
            intent.getStringExtra("url")
        } else {
            ""
        }
    }

    /**
     * Assigned in initView; onDestroy and onKeyDown assume initView has run.
     */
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
            ServiceProtocolBackListener(this)
        )

        // The "name" extra fixes the title. When it contains one of the three bracketed document
        // names, all 《 and 》 are stripped: "《服务协议》" becomes "服务协议".
        if (intent.hasExtra("name")) {
            var name = intent.getStringExtra("name")!!
            if (name.contains("服务协议》") || name.contains("隐私政策》") || name.contains("服务条款》")) {
                name = name.replace("《", "")
                name = name.replace("》", "")
            }

            actionBar.getTitleTextView().text = name
        }

        // 初始化我们写的webView
        webView = findViewById(R.id.web_view)!!

        // 加载网页
        if (AppUtils.hasText(url)) {
            webView.loadUrl(url)
        } else {
            // A blank URL shows a toast and closes the page; the lines below still run before the
            // activity finishes.
            ToastUtils.show(getString(R.string.web_url_empty))
            finish()
        }

        // 设置webView的标题
        webView.setWebChromeClient(object: WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                // The page's title is used only when no "name" extra was given and the title has
                // text, so an explicit title is never overwritten.
                if (!intent.hasExtra("name") && AppUtils.hasText(title)) {
                    actionBar.getTitleTextView().text = title
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view after the base class has torn down.
        webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through page history first; only when there is none does the default back
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // 返回上个页面
            webView.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * A null title leaves out the "name" extra, so the loaded page's own title is shown
         * instead.
         */
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, ServiceProtocolWebViewActivity::class.java)
            intent.putExtra("intent_url", url)

            if (title != null) {
                intent.putExtra("name", title)
            }
            context.startActivity(intent)
        }
    }
}
