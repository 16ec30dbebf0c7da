/*
 * Shows enrolment entries as a paged list that supports pull-to-refresh and load-more.
 * RefreshListener and LoadMoreListener receive this activity. loadWorkList keeps the page counter
 * and asks the view model for one page of pageSize rows. Each page's LiveData is observed by an
 * EnrollListResultObserver that is told whether the request was a refresh. The first page is
 * requested at the end of initWithBundle.
 */
package com.branelor.worker.module.work.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.adapter.EnrollWorkAdapter
import com.branelor.worker.viewmodel.WorkViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.databinding.ListPageBinding
import app.work.listener.EnrollListResultObserver
import app.work.listener.LoadMoreListener
import app.work.listener.RefreshListener
import app.work.listener.WorkEnrollItemClickListener
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 工种报名列表
 */
class EnrollWorkListActivity : BaseDataBindingActivity<WorkViewModel, ListPageBinding>() {
    /**
     * Pages are counted from 1; the value stays 0 only until the first loadWorkList call.
     */
    var pageNumber: Int = 0

    @JvmField
    val pageSize: Int = 10

    lateinit var adapter: EnrollWorkAdapter

    override fun getLayoutId(): Int {
        return R.layout.act_enroll_work_list
    }

    override fun initData() {
    }

    override fun initWithBundle(bundle: Bundle?) {
        // 设置全屏的标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // 设置下拉刷新
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.isNestedScrollingEnabled = true
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(LoadMoreListener(this))

        // The !! requires the state view to contain empty_state_textview, whose text is set here
        // to the empty-list message.
        binding.stateView.findViewById<AppCompatTextView>(R.id.empty_state_textview)!!.text = this.getString(R.string.empty_enroll_list)
        adapter = EnrollWorkAdapter()
        // A blank 6 dp header puts space above the first item.
        adapter.addHeaderView(View(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(6f))
        })
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(WorkEnrollItemClickListener(this))
        loadWorkList(true)
    }

    /**
     * Example: a refresh requests page 1, two load-mores then request pages 2 and 3, and a later
     * refresh goes back to 1. The counter moves before the request is made and is not changed back
     * here if that page fails to load.
     */
    fun loadWorkList(refresh: Boolean) {
        if (refresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        viewModel.getEnrollWorkList(
            pageNumber,
            pageSize
        ).observe(this, EnrollListResultObserver(refresh, this))
    }

    companion object {
        const val selectMode: Int = 0
    }
}
