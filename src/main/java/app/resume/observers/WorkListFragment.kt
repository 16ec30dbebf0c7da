/*
 * Lists work orders with pull-to-refresh and load-more, plus resume status views and a location
 * prompt header. onViewCreated wires the refresh layout, adapter and click listener, then loads
 * resume status and the first page. Signed-in users get paged results from getWorkList; signed-out
 * users get getWorkDefaultList with any known coordinates. onVisible requests location every time
 * and reloads the list when login or logout has set needsRefresh. Fixes are kept in latitude and
 * longitude and sent through postWorkerLocation at most once every three minutes.
 */
package app.resume.observers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.LocationCallback
import app.auth.LocationHelper
import app.databinding.FragWorkListBinding
import app.devtools.ui.LoginHolder
import app.ui.base.ViewBindingFragment
import com.branelor.worker.R
import com.branelor.worker.adapter.WorkAdapter
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.router.LoginRouter
import com.branelor.worker.router.SaveResumeRouter
import com.branelor.worker.viewmodel.WorkViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import prefs.AppPreferencesHolder

class WorkListFragment : ViewBindingFragment<WorkViewModel, FragWorkListBinding>(), LoginRouter, SaveResumeRouter {

    /**
     * Page number of the last request; starts at 1 (DEFAULT_FLAG 0 plus 1) and is reset or
     * advanced by loadWorkList.
     */
    var pageIndex: Int = DEFAULT_FLAG + 1
    @JvmField
    var pageSize: Int = 10
    lateinit var adapter: WorkAdapter
    /**
     * Set by login and logout, and consumed once in onVisible to scroll to the top and refresh.
     */
    var needsRefresh: Boolean = false
    /**
     * 0.0 means no fix yet; only positive values are treated as a usable location anywhere in this
     * class.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Time in milliseconds of the last location post; 0 means it has not yet been read from
     * preferences.
     */
    var lastLocationUpdate = 0L

    override fun onVisible() {
        // 内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        gpsObtain()
        // 刷新工作列表
        if (needsRefresh) {
            needsRefresh = false
            if (LoginHolder.token == null) {
                LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
            }
            // Both branches scroll to the first row and auto-refresh; only the signed-in one
            // reloads resume status, while the other clears it so the status views show the
            // default state.
            if (LoginHolder.token!!.isNotEmpty()) {
                binding.recyclerView.scrollToPosition(DEFAULT_FLAG)
                binding.refreshLayout.autoRefresh()
                loadResumeStatus()
            } else {
                binding.recyclerView.scrollToPosition(DEFAULT_FLAG)
                binding.refreshLayout.autoRefresh()
                resumeStatus = null
                updateResumeStatus()
            }
        } else {
            if (LoginHolder.token == null) {
                LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
            }
            // Without a pending refresh, a signed-out user still gets the list refreshed on every
            // visit.
            if (LoginHolder.token!!.isEmpty()) {
                binding.recyclerView.scrollToPosition(DEFAULT_FLAG)
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_work_list
    }

    override fun setupViews() {
        binding.setHandler(HeaderClickHandler())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置刷新组件参数
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setNestedScrollingEnabled(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener(ListRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(ListLoadMoreListener(this))
        binding.stateView.findViewById<AppCompatTextView>(R.id.tv_empty_qishou)!!.setText(getString(R.string.worker_bio_empty))

        // 设置列表
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = WorkAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(WorkItemClickListener(this))

        if (LoginHolder.token == null) {
            LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
        }
        if (LoginHolder.token!!.isNotEmpty()) {
            loadResumeStatus()
        } else {
            resumeStatus = null
            updateResumeStatus()
        }

        // The first page is always requested here, signed in or not; clean = true resets pageIndex
        // to 1.
        loadWorkList(true)
        // The location header is shown only when permission is missing; below Android M its
        // visibility is left as the layout declares it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkLocationPermission()) {
                binding.headerLayout.visibility = View.GONE
            } else {
                binding.headerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 校验是否授予定位权限
     */
    fun checkLocationPermission(): Boolean {
        // Both fine and coarse location must be granted; the first missing one returns false.
        for (permission in arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )) {
            if (ActivityCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 获取当前定位信息
     */
    fun gpsObtain() {
        if (checkLocationPermission()) {
            LocationHelper.getLocation(requireActivity(), object : LocationCallback {
                override fun onLocation(
                    longitude: Double, latitude: Double
                ) {
                    this@WorkListFragment.latitude = latitude
                    this@WorkListFragment.longitude = longitude
                    // The header hides only once both coordinates are positive; a fix with a zero
                    // or negative value leaves it visible.
                    if (latitude > 0.0 && longitude > 0.0) {
                        binding.headerLayout.visibility = View.GONE
                    }
                    if (LoginHolder.token == null) {
                        LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
                    }
                    if (LoginHolder.token!!.isNotEmpty()) {
                        // The saved timestamp is loaded once per fragment instance, so the
                        // throttle also holds across new instances.
                        if (lastLocationUpdate == 0L) {
                            lastLocationUpdate = AppPreferencesHolder.getInstance().sharedPreferences.getLong("KEY_UPDATE_WORKER_LOCATION", 0L)
                        }
                        // 180000 ms is three minutes: with the last post at T, a fix at T+120000
                        // is skipped and one at T+200000 posts; the time is saved before the
                        // request is made.
                        if (this@WorkListFragment.latitude > 0 && this@WorkListFragment.longitude > 0 && System.currentTimeMillis() - lastLocationUpdate > 180000L) {
                            lastLocationUpdate = System.currentTimeMillis()
                            AppPreferencesHolder.getInstance().sharedPreferences.edit().putLong("KEY_UPDATE_WORKER_LOCATION", lastLocationUpdate).apply()
                            viewModel.postWorkerLocation(this@WorkListFragment.longitude.toString(), this@WorkListFragment.latitude.toString())
                        }
                    }
                }
            }
            )
        }
    }

    // 加载简历状态
    fun loadResumeStatus() {
        // Each call registers a new ResumeStatusUpdateObserver; saveResume and publishResume call
        // this to pick up the changed status.
        viewModel.getResumeStatus().observe(this, ResumeStatusUpdateObserver(this))
    }

    // 加载工作列表
    fun loadWorkList(clean: Boolean) {
        if (LoginHolder.token == null) {
            LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
        }

        if (LoginHolder.token!!.isNotEmpty()) {
            // clean restarts at page 1; otherwise the index advances first, so after pages 1 and 2
            // a load-more requests page 3.
            pageIndex = if (clean) DEFAULT_FLAG + 1 else pageIndex + 1
            viewModel.getWorkList(
                pageIndex,
                pageSize
            ).observe(this, WorkListObserver(clean, this))
        } else {
            // Signed-out requests carry no paging; each coordinate is passed as a string only when
            // positive, otherwise as null.
            viewModel.getWorkDefaultList(
                if (longitude > 0.0) longitude.toString() else null,
                if (latitude > 0.0) latitude.toString() else null
            ).observe(this, WorkListDataObserver(this))
        }
    }

    /**
     * Resume status drawn by updateResumeStatus; null shows the default published icon with the
     * publish action.
     */
    @JvmField
    var resumeStatus: ResumeStatusBean? = null
    fun updateResumeStatus() {
        when {
            resumeStatus == null || resumeStatus?.payload == null -> {
                binding.statusIcon.setImageResource(R.mipmap.resume_published)
                binding.rightText.text = getString(R.string.resume_publish)
                binding.titleText.text = getString(R.string.resume_not_publish)
            }
            "200" == resumeStatus?.payload?.resumeStatus -> {
                binding.statusIcon.setImageResource(R.mipmap.resume_unpublished)
                binding.rightText.text = getString(R.string.resume_unpublish)
                binding.titleText.text = getString(R.string.resume_not_examined)
            }
            else -> {
                binding.statusIcon.setImageResource(R.mipmap.resume_published)
                binding.rightText.text = getString(R.string.resume_publish)
                binding.titleText.text = getString(R.string.resume_not_publish)
            }
        }
    }

    override fun login() {
        this.needsRefresh = true
    }

    override fun logout() {
        this.needsRefresh = true
    }

    override fun saveResume() {
        loadResumeStatus()
    }

    override fun publishResume() {
        loadResumeStatus()
    }

    /**
     * Bound into the layout through setHandler; it only exposes the fragment to the binding.
     */
    inner class HeaderClickHandler {
        @JvmField
        val fragment: WorkListFragment = this@WorkListFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 0 serves both as the first list position to scroll to and as the base of the first page
         * number.
         */
        private const val DEFAULT_FLAG = 0
    }
}
