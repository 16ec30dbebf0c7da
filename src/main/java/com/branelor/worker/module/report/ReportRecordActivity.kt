/*
 * Shows the user's report records as a paged list with pull-to-refresh and load-more. loadPage
 * keeps the page counter and asks the view model for one page at a time, and
 * ReportRecordLoadObserver receives each result along with whether it came from a refresh. The
 * refresh, load-more and item-click listeners each get this activity, and a first refresh starts
 * as soon as the screen is set up.
 */
package com.branelor.worker.module.report

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListPageBinding
import app.report.observer.ReportRecordItemClickListener
import app.report.observer.ReportRecordLoadMoreListener
import app.report.observer.ReportRecordLoadObserver
import app.report.observer.ReportRecordRefreshListener
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.adapter.ReportRecordAdapter
import com.branelor.worker.viewmodel.ReportViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 上报信息列表
 *
 */
class ReportRecordActivity : BaseDataBindingActivity<ReportViewModel, ListPageBinding>() {

    /**
     * Starts at DEFAULT_INDEX (0); the first loadPage(true) sets it to 1 before any request is
     * sent.
     */
    @JvmField var page: Int = DEFAULT_INDEX
    /**
     * Rows asked for per request; page 3 with size 10 asks for the 21st to 30th records.
     */
    @JvmField val pageSize = 10
    val adapter by lazy { ReportRecordAdapter() }

    public override fun getLayoutId() = R.layout.a_list_page

    //刷新列表
    fun loadPage(refresh: Boolean) {
        // A refresh resets to page 1, while load-more moves on one page. The page counter goes up
        // before the request is sent; ReportRecordLoadObserver steps it back when a load-more fails.
        if (refresh) {
            // Page numbers used here start at 1, not 0.
            page = 1
        } else page++
        viewModel.getReportListPage(page, pageSize).observe(this, ReportRecordLoadObserver(refresh, this))
    }

    public override fun initData() {

    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android6.0以后可以对状态栏文字颜色和图标进行修改
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding.actionBar.titleTextView.text = getString(R.string.report_record_title)

        //配置刷新控件
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.isNestedScrollingEnabled = true
        // Auto load-more fetches the next page once the list nears its end.
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener(ReportRecordRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(ReportRecordLoadMoreListener(this))
        // The safe call skips setting the empty-state text when the state view has no such
        // TextView.
        binding.stateView.findViewById<AppCompatTextView>(R.id.tv_empty_qishou)?.text = getString(R.string.list_no_records)

        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ReportRecordItemClickListener(this))

        // Loads the first page as soon as the view is set up.
        loadPage(true)
    }

    /**
     * Internal and stateless apart from its two offsets, which are computed once when it is
     * created.
     */
    internal class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val topOffset = SmartUtil.dp2px(12f)
        private val sideOffset = SmartUtil.dp2px(10f)

        /**
         * Every item gets a 12 top gap and 10 on each side, converted by dp2px. There is no bottom
         * offset, so gaps come only from the next item's top.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The super call resets outRect, and the three lines below then set only top, right
            // and left.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = topOffset
            outRect.right = sideOffset
            outRect.left = sideOffset
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
