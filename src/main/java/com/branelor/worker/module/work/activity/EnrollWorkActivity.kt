/*
 * Shows a page with two buttons and loads no data. enrollListButton and homeButton each get a
 * listener object built around this activity.
 */
package com.branelor.worker.module.work.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import com.branelor.basic_core.base.BaseRepository
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import app.mvvm.BaseViewModel
import app.databinding.ActEnrollWorkBinding
import app.work.listener.OpenEnrollListClickListener
import app.work.listener.OpenMainClickListener

/**
 * 工种报名首页
 */
class EnrollWorkActivity : BaseDataBindingActivity<BaseViewModel<BaseRepository<Void>>, ActEnrollWorkBinding>() {
    /**
     * Overridden with an empty body; nothing in this screen reads viewModel.
     */
    override fun initViewModel() {}

    override fun getLayoutId(): Int {
        return R.layout.act_enroll_work
    }

    override fun initData() {
    }

    override fun initWithBundle(bundle: Bundle?) {
        // 设置全屏的标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        binding.enrollListButton.setOnClickListener(OpenEnrollListClickListener(this))
        binding.homeButton.setOnClickListener(OpenMainClickListener(this))
    }

    companion object {
        const val selectMode: Int = 0
    }
}
