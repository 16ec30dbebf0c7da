/*
 * Declares the Retrofit calls behind violation reports: a paged record list, detail lookup by
 * report id or by order id, and saving a report from a caller-built body. Reads return
 * CommonPayload or CommonListPayload observables, and saving returns a BaseBean.
 */
package com.branelor.worker.service

import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.CommonListPayload
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ReportDetailBean
import com.branelor.worker.bean.ReportRecordBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * page and pageSize go out unchanged as query parameters, so which page number comes first is set
 * by the server. Both lookups decode to the same ReportDetailBean.
 */
interface IReportApiService {

    /**
     * 获取举报列表
     */
    @GET("/workerapi/reportViolation/getReportListPage")
    fun getReportListPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<CommonListPayload<ReportRecordBean>>

    /**
     * 根据reportId获取举报信息
     */
    @GET("/workerapi/reportViolation/getReportByReportId")
    fun getReportByReportId(@Query("reportId") reportId: String): Observable<CommonPayload<ReportDetailBean>>

    /**
     * 根据orderId获取举报信息
     */
    @GET("/workerapi/reportViolation/getReportByOrderId")
    fun getReportByOrderId(@Query("orderId") orderId: String): Observable<CommonPayload<ReportDetailBean>>

    /**
     * 保存举报
     */
    @POST("/workerapi/reportViolation/saveReport")
    fun saveReport(@Body body: RequestBody): Observable<BaseBean>
}
