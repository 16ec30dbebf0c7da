/*
 * Shows a resume through ResumeDisplayViewModel: the layout is bound to the view model, and two
 * LiveData fields feed observers that fill the work list and load the avatar. A resume status
 * request, with ResumeErrorAction for failures, is made during setup and again each time a new
 * intent arrives.
 */
package com.branelor.worker.module.resume.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.databinding.ResumeDisplayBinding
import app.resume.edit.listener.AvatarLoadObserver
import app.resume.edit.listener.ResumeDisplayListObserver
import app.resume.edit.listener.ResumeErrorAction
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.viewmodel.ResumeDisplayViewModel

class ResumeDisplayActivity : BaseDataBindingActivity<ResumeDisplayViewModel, ResumeDisplayBinding>() {
    companion object {
        const val initialValue = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.act_resume_display
    }

    override fun initData() {
        binding.setViewModel(viewModel)
        viewModel.workIntent.observe(this, ResumeDisplayListObserver(this))
        viewModel.picUrl.observe(this, AvatarLoadObserver(this))
    }


    /**
     * Requests the status again when an existing instance receives a new intent, because
     * initWithBundle runs only when the screen is set up.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.getResumeStatus(ResumeErrorAction(this))
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        viewModel.getResumeStatus(ResumeErrorAction(this))
    }
}
