/*
 * Shows the about screen: initWithBundle styles the status bar and fills in the installed version
 * name, initData attaches the click handler, and every onResume observes the view model's
 * new-version data through an AboutUpdateObserver bound to this activity.
 */
package com.branelor.worker.module.setting.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.viewmodel.AboutViewModel
import app.databinding.AboutBinding
import app.setting.account.AboutUpdateObserver
import com.blankj.utilcode.util.AppUtils

/**
 * 关于我们
 */
class AboutActivity : BaseDataBindingActivity<AboutViewModel, AboutBinding>() {

    override fun getLayoutId() = R.layout.act_about

    override fun initWithBundle(bundle: Bundle?) {
        // Lets the layout draw under the status bar with dark icons; the light-status-bar flag
        // exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 兼容顶部状态栏字体颜色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The version name is inserted into the about_version_name format string; the safe call
        // skips this if the binding has no versionText view.
        binding.versionText?.text = getString(R.string.about_version_name, AppUtils.getAppVersionName())
    }

    override fun initData() {
        // 绑定页面的点击代理
        binding.setHandler(AboutClickHandler())
    }

    override fun onResume() {
        super.onResume()
        // 观测新版本信息
        viewModel.getNewAppVersion().observe(this, AboutUpdateObserver(this))
    }

    inner class AboutClickHandler {
        @JvmField
        val activity = this@AboutActivity
    }
}
