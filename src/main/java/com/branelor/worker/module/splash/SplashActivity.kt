/*
 * Launch screen that either forwards a returning user straight to MainActivity or shows a
 * first-run consent page. A stored "KEY_WELCOME" flag decides which. On first run it builds styled
 * texts whose linked phrases open the service agreement or privacy policy through
 * openServiceProtocol and openPrivacyPolicy. Two click listeners are attached to the amount and
 * title views.
 */
package com.branelor.worker.module.splash

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.branelor.worker.R
import com.branelor.basic_core.ui.activity.mvvm.EmptyViewModelActivity
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.webview.ServiceProtocolWebViewActivity
import app.config.AppConfig
import app.databinding.ActSplashBinding
import app.splash.PrivacyDialogListener
import app.splash.SplashAgreeListener
import app.splash.PrivacyPolicyClickListener
import app.splash.ServiceProtocolClickListener
import com.blankj.utilcode.util.ActivityUtils
import prefs.AppPreferencesHolder

/**
 * 启动页
 */
class SplashActivity: EmptyViewModelActivity<ActSplashBinding>() {

    /**
     * 获取当前页面的布局资源ID
     */
    override fun getLayoutId() = R.layout.act_splash

    /**
     * Window flags are set before super.onCreate, so they are already applied when the base class
     * runs its setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 兼容顶部状态栏字体颜色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Short-edges cutout mode lets content extend into the notch area on API 28+; the modified
        // attributes must be reassigned to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许内容延伸到刘海区域
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 在这里实现页面元素或初始化数据
     */
    override fun initWithBundle(bundle: Bundle?) {
        // The preference defaults to false, so a fresh install, or one whose flag is unset, takes
        // the consent branch.
        if (AppPreferencesHolder.getInstance().sharedPreferences.getBoolean("KEY_WELCOME", false)) { // 判断是否已经进入过应用级别
            // 不需要再次进入首屏
            ActivityUtils.startActivity(MainActivity::class.java)
            // Called right after startActivity so a fade replaces the default transition; finish
            // then removes the splash from the back stack.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        } else {
            // The header is only made visible on the consent branch; the returning-user branch
            // never shows it.
            binding.headerLayout.visibility = View.VISIBLE

            window.setBackgroundDrawableResource(R.color.splash_background)

            val welcomeText = SpanUtils.with(binding.subtitleView)
                .append(getString(R.string.splash_welcome))
            // create() builds the spannable and sets it on the view passed to with().
            welcomeText.create()

            // A transparent highlight colour stops a tapped link from flashing a highlight
            // background.
            binding.valueView.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
            // Each setClickSpan styles only the segment appended just before it: primary colour,
            // no underline (false), and a listener that opens the matching document. Example: head
            // text, then the user-agreement link, then "and", then the privacy link, then the
            // closing text.
            val agreementText = SpanUtils.with(binding.valueView)
                .append(getString(R.string.splash_agreement_head))
                .append(getString(R.string.splash_link_user_agreement))
                .setClickSpan(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    false,
                    ServiceProtocolClickListener(this)
                )
                .append(getString(R.string.splash_and))
                .append(getString(R.string.splash_link_privacy_policy))
                .setClickSpan(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    false, PrivacyPolicyClickListener(this)
                )
                .append(getString(R.string.splash_agreement_end))
            agreementText.create()

            val appText = SpanUtils.with(binding.unitView)
                .append(getString(R.string.splash_app_text))
            appText.create()

            // Same transparent highlight so taps on the links below do not flash.
            binding.dateView.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
            // setBold 加粗刚追加的片段
            val consentText = SpanUtils.with(binding.dateView)
                .append(getString(R.string.splash_consent_head))
                .setBold()
                .append(getString(R.string.splash_link_user_agreement))
                .setClickSpan(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    false,
                    ServiceProtocolClickListener(this)
                )
                .append(getString(R.string.splash_and))
                .append(getString(R.string.splash_link_privacy_policy))
                .setClickSpan(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    false,
                    PrivacyPolicyClickListener(this)
                )
                .append(getString(R.string.splash_consent_middle))
                .setBold()
                .append(getString(R.string.splash_agreement_tail))
            consentText.create()

            // Tapping the amount view is handled by a PrivacyDialogListener holding this activity.
            binding.amountView.setOnClickListener(
                PrivacyDialogListener(this)
            )

            // Tapping the title view is handled by a SplashAgreeListener holding this activity.
            binding.titleView.setOnClickListener(
                SplashAgreeListener(this)
            )
        }
    }

    override fun initData() {}

    /**
     * Passes a title, so the opened page shows the service protocol title instead of the web
     * page's own title.
     */
    fun openServiceProtocol() {
        ServiceProtocolWebViewActivity.start(this, AppConfig.serviceProtocolUrl, getString(R.string.page_title_service_protocol))
    }

    /**
     * Same as openServiceProtocol but with the privacy policy URL and title.
     */
    fun openPrivacyPolicy() {
        ServiceProtocolWebViewActivity.start(this, AppConfig.privacyPolicyUrl, getString(R.string.page_title_privacy_policy))
    }
}
