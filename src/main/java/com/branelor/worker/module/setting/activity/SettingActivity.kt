/*
 * Shows the settings screen. Its view model's logout, logoff and account-closed LiveData are
 * observed in initWithBundle, tied to this activity's lifecycle, and initData binds a handler
 * exposing the activity to the layout.
 */
package com.branelor.worker.module.setting.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.viewmodel.AccountViewModel
import app.databinding.SettingBinding
import app.setting.account.LogoffResultObserver
import app.setting.account.LogoffObserver
import app.setting.account.LogoutObserver

/**
 * 设置页面
 */
class SettingActivity : BaseDataBindingActivity<AccountViewModel, SettingBinding>() {

    override fun getLayoutId() = R.layout.act_setting

    override fun initWithBundle(bundle: Bundle?) {
        // Draws under the status bar with dark icons; the light-status-bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 兼容顶部状态栏字体颜色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // 注销登录
        viewModel.liveDataLogout.observe(this, LogoutObserver(this))
        // Unlike the other two observers, this one is a shared singleton instance rather than one
        // built around this activity.
        viewModel.liveDataLogoff.observe(this, LogoffResultObserver.INSTANCE)
        // 注销成功
        viewModel.liveDataAccountHasClosed.observe(this, LogoffObserver(this))
    }

    override fun initData() {
        // 绑定页面的点击代理
        binding.setHandler(SettingClickHandler())
    }

    inner class SettingClickHandler {
        @JvmField
        val activity = this@SettingActivity
    }
}
