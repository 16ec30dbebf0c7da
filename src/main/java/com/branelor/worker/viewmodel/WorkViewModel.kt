/*
 * Serves the work screens: listing and paging jobs, details, enrolling and cancelling, report and
 * resume lookups, and location reporting. Most calls go through WorkRepository as mRepository,
 * while resume and report calls use two further repositories that onCreated builds from
 * mLifecycleOwner.lifecycle. Each request method creates a ResultLiveData and passes it, with the
 * repository, to a callback or observer chosen for that endpoint. It then starts the call with
 * request and returns the live data at once for the caller to observe.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.WorkBaseCallback
import app.repo.callback.WorkBaseObserver
import app.repo.callback.WorkDetailCallback
import app.repo.callback.WorkDetailLoadCallback
import app.repo.callback.WorkEnrollListObserver
import app.repo.callback.WorkListCallback
import app.repo.callback.WorkListObserver
import app.repo.callback.WorkLocationCallback
import app.repo.callback.ResumeStringObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ReportDetailBean
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.bean.StringBean
import com.branelor.worker.bean.WorkDetailBean
import com.branelor.worker.bean.WorkEnrollListBean
import com.branelor.worker.bean.WorkListBean
import com.branelor.worker.bean.WorkLocationBean
import com.branelor.worker.repository.ReportRepository
import com.branelor.worker.repository.ResumeRepository
import com.branelor.worker.repository.WorkRepository
import net.garrobex.ApiClient

class WorkViewModel : BaseViewModel<WorkRepository>() {


    /**
     * lateinit and assigned only in onCreated; checkHasResume and getResumeStatus read it, so
     * calling them before onCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var resumeRepository: ResumeRepository

    /**
     * Assigned in onCreated like resumeRepository; getReportByOrderId reads it, so it must already
     * be set.
     */
    private lateinit var reportRepository: ReportRepository

    override fun initRepository(lifecycle: Lifecycle): WorkRepository
                = WorkRepository(lifecycle)

    /**
     * Assigns both side repositories, so it must run before any resume or report method; running
     * it again replaces them with new instances.
     */
    override fun onCreated() {
        resumeRepository = ResumeRepository(mLifecycleOwner.lifecycle)
        reportRepository = ReportRepository(mLifecycleOwner.lifecycle)
    }

    //获取默认分类的数据
    fun getWorkDefaultList(longitude: String?, latitude: String?):  ResultLiveData<ApiResult<WorkListBean>> {
        val liveData = ResultLiveData<ApiResult<WorkListBean>>()
        // longitude and latitude may be null and are passed through as they are.
        mRepository.request(false, mRepository.service().getWorkDefaultList(longitude, latitude),
            WorkListCallback(liveData, mRepository))
        return liveData
    }


    //获取更多的工作信息
    fun getWorkList(page: Int, pageSize: Int): ResultLiveData<ApiResult<WorkListBean>> {
        val liveData = ResultLiveData<ApiResult<WorkListBean>>()
        // Unlike getWorkDefaultList, this asks for one page: page is an Int and pageSize is passed along with it.
        mRepository.request(false, mRepository.service().getWorkList(page, pageSize),
            WorkListObserver(liveData, mRepository))
        return liveData
    }


    //获取工作详情
    fun getWorkDetail(orderId: String): ResultLiveData<ApiResult<WorkDetailBean>> {
        val liveData = ResultLiveData<ApiResult<WorkDetailBean>>()
        // The first request argument is true here, in getWorkEnrollDetail and in checkHasResume,
        // while the list, enroll, cancel and location calls pass false.
        mRepository.request(true, mRepository.service().getWorkDetail(orderId),
            WorkDetailCallback(liveData, mRepository))
        return liveData
    }


    //获取报名列表的数据
    fun getEnrollWorkList(page: Int, pageSize: Int): ResultLiveData<ApiResult<WorkEnrollListBean>> {
        val liveData = ResultLiveData<ApiResult<WorkEnrollListBean>>()
        // Takes the same paging arguments as getWorkList but uses a WorkEnrollListObserver and
        // yields a WorkEnrollListBean.
        mRepository.request(false, mRepository.service().getEnrollWorkList(page, pageSize),
            WorkEnrollListObserver(liveData, mRepository))
        return liveData
    }

    //获取已经报名的详情
    fun getWorkEnrollDetail(workRecordId: String): ResultLiveData<ApiResult<WorkDetailBean>> {
        val liveData = ResultLiveData<ApiResult<WorkDetailBean>>()
        // Keyed by workRecordId rather than orderId, and handled by WorkDetailLoadCallback instead
        // of the WorkDetailCallback in getWorkDetail, though both yield WorkDetailBean.
        mRepository.request(true, mRepository.service().getWorkEnrollDetail(workRecordId),
            WorkDetailLoadCallback(liveData, mRepository))
        return liveData
    }

    //立即报名工作
    fun enrollWork(orderId: String): ResultLiveData<ApiResult<BaseBean>> {
        val liveData = ResultLiveData<ApiResult<BaseBean>>()
        // The body is a one-entry map, for example {"orderId": "123"}, sent as JSON.
        val body = ApiClient.toRequestBody(mapOf("orderId" to orderId))
        mRepository.request(false, mRepository.service().enrollWork(body),
            WorkBaseObserver(liveData, mRepository))
        return liveData
    }

    //取消报名工作
    fun cancelEnrollWork(orderId: String): ResultLiveData<ApiResult<BaseBean>> {
        val liveData = ResultLiveData<ApiResult<BaseBean>>()
        // Sends the same {"orderId": ...} body as enrollWork, but the result goes through
        // WorkBaseCallback rather than WorkBaseObserver.
        val body = ApiClient.toRequestBody(mapOf("orderId" to orderId))
        mRepository.request(false, mRepository.service().cancelEnrollWork(body),
            WorkBaseCallback(liveData, mRepository))
        return liveData
    }

    //报告清算的详情
    fun getReportByOrderId(orderId: String): ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>>
            = reportRepository.fetchReportByOrderId(orderId)

    //报名工作判断是否有简历
    fun checkHasResume(): ResultLiveData<ApiResult<StringBean>> {
        val liveData = ResultLiveData<ApiResult<StringBean>>()
        // Uses resumeRepository for both the service and the observer, so this result is handled
        // against that repository and not mRepository.
        resumeRepository.request(true, resumeRepository.service().checkHasResume(),
            ResumeStringObserver(liveData, resumeRepository))
        return liveData
    }



    //获取简历的认证状态
    fun getResumeStatus(): ResultLiveData<ApiResult<ResumeStatusBean>>
            = resumeRepository.fetchResumeStatus()

    //上报用户的位置信息
    fun postWorkerLocation(longitude:String, latitude:String): ResultLiveData<ApiResult<CommonPayload<WorkLocationBean>>> {
        // Coordinates stay strings and are not parsed or range-checked here. This map is sent as a
        // JSON body, like the orderId bodies.
        val map = mapOf("longitude" to longitude, "latitude" to latitude)
        val liveData = ResultLiveData<ApiResult<CommonPayload<WorkLocationBean>>>()
        // Passes the body through ApiClient.toRequestBody to WorkLocationCallback, and the answer
        // comes wrapped in CommonPayload, as with the report lookup.
        mRepository.request(false, mRepository.service().postWorkerLocation(ApiClient.toRequestBody(map)),
            WorkLocationCallback(liveData, mRepository))
        return liveData
    }


}
