/*
 * Shows the logoff-success screen without a view model and hands the layout binding a
 * LogoffBackHandler that exposes this activity.
 */
package com.branelor.worker.module.login.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import app.databinding.AbstractLogoffSuccessBinding
import com.branelor.basic_core.ui.activity.mvvm.EmptyViewModelActivity
import com.branelor.worker.R

class LogoffSuccessActivity : EmptyViewModelActivity<AbstractLogoffSuccessBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.act_logoff_success
    }

    override fun initData() {
        binding.handler = LogoffBackHandler()
    }

    override fun initWithBundle(bundle: Bundle?) {
        // On API 23 and later, the status bar shows dark icons and content draws behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    inner class LogoffBackHandler {

        @JvmField
        val activity = this@LogoffSuccessActivity

    }
}
