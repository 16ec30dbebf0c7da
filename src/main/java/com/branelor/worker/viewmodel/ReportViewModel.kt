/*
 * Exposes report-related backend calls to the UI as ResultLiveData: uploading images, saving a
 * report, and fetching one report or a page of reports. Each call returns its LiveData at once and
 * fills it later, either through a repository helper or through an observer passed to mRepository,
 * so callers must observe the returned object to see the outcome. Image uploads use a separate
 * CommonRepository.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import net.garrobex.ApiClient
import app.repo.callback.ReportBaseObserver
import app.repo.callback.ReportDetailObserver
import app.repo.callback.ReportRecordListObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.CommonListPayload
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.FileUploadBean
import com.branelor.worker.bean.PicBean
import com.branelor.worker.bean.ReportDetailBean
import com.branelor.worker.bean.ReportRecordBean
import com.branelor.worker.repository.CommonRepository
import com.branelor.worker.repository.ReportRepository
import okhttp3.RequestBody
import java.io.File

/**
 * 举报ViewModel
 */
class ReportViewModel : BaseViewModel<ReportRepository>() {

    /**
     * Created on first use, so a CommonRepository is built only when fileUpload is called; it is
     * tied to the lifecycle of mLifecycleOwner.
     */
    private val commonRepository: CommonRepository by lazy {
        CommonRepository(mLifecycleOwner.lifecycle)
    }

    /**
     * 上传图片
     */
    fun fileUpload(files: List<File>): ResultLiveData<ApiResult<List<FileUploadBean>>> {
        return commonRepository.uploadFiles(files)
    }

    /**
     * 保存举报记录
     */
    fun saveReport(orderId: String, content: String, picList: List<PicBean>): ResultLiveData<ApiResult<BaseBean>> {
        // The returned LiveData starts empty; ReportBaseObserver fills it when the save request
        // completes.
        val result: ResultLiveData<ApiResult<BaseBean>> = ResultLiveData()
        // The request body is built from this map, so these keys are the field names sent to the
        // server; picList goes in as the bean list itself.
        val map = mapOf(
            "orderId" to orderId,
            "violationDescription" to content,
            "picList" to picList
        )
        val requestBody: RequestBody = ApiClient.toRequestBody(map)
        mRepository.subscribeWithDialog(
            false, mRepository.getInstance().saveReport(requestBody),
            ReportBaseObserver(result, mRepository)
        )
        return result
    }

    /**
     * 根据订单Id获取举报信息详情
     */
    fun getReportByOrderId(orderId: String): ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>> {
        // Unlike the other lookups here, the request wiring for this one lives in the repository's
        // fetchReportByOrderId.
        return mRepository.fetchReportByOrderId(orderId)
    }

    /**
     * 根据举报信息Id获取举报信息详情
     */
    fun getReportByReportId(reportId: String): ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>> {
        val result: ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>> = ResultLiveData()
        // The result object is also passed to subscribeWithLoading, alongside the observer that
        // writes into it.
        mRepository.subscribeWithLoading(
            result,
            mRepository.getInstance().getReportByReportId(reportId),
            ReportDetailObserver(result, mRepository)
        )
        return result
    }

    /**
     * 获取举报信息列表
     */
    fun getReportListPage(pageNum: Int, pageSize: Int): ResultLiveData<ApiResult<CommonListPayload<ReportRecordBean>>> {
        val result: ResultLiveData<ApiResult<CommonListPayload<ReportRecordBean>>> = ResultLiveData()
        // pageNum and pageSize go to the request unchanged; no range check is made here.
        val pageRequest = mRepository.getInstance()
            .getReportListPage(pageNum, pageSize)
        mRepository.subscribeWithLoading(
            result,
            pageRequest,
            ReportRecordListObserver(result, mRepository)
        )
        return result
    }

    override fun onCreated() {

    }

    /**
     * Returns a ReportRepository bound to the lifecycle it is given.
     */
    override fun initRepository(lifecycle: Lifecycle): ReportRepository {
        return ReportRepository(lifecycle)
    }
}
