/*
 * Declares the Retrofit calls for job orders: the default and paged order lists, reporting the
 * worker's location, order and hiring-relation details, the list of enrolled orders, and enrolling
 * in or cancelling an order.
 */
package com.branelor.worker.service

import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.WorkDetailBean
import com.branelor.worker.bean.WorkEnrollListBean
import com.branelor.worker.bean.WorkListBean
import com.branelor.worker.bean.WorkLocationBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getWorkDefaultList takes nullable coordinates, and Retrofit leaves out any query parameter whose
 * value is null, so a missing longitude or latitude is simply not sent. getWorkDetail and
 * getWorkEnrollDetail decode to the same WorkDetailBean, one keyed by orderId and one by id.
 * Enroll and cancel take caller-built bodies and return BaseBean.
 */
interface IWorkApiService {

    /**
     * 获取默认的订单列表
     */
    @GET("/workerapi/order/getDefaultOrderListPage")
    fun getWorkDefaultList(@Query("longitude") longitude: String?, @Query("latitude") latitude: String?): Observable<WorkListBean>

    /**
     * 获取普通订单列表
     */
    @GET("/workerapi/order/getOrderListPage")
    fun getWorkList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<WorkListBean>

    /**
     * 上报当前位置
     */
    @POST("/workerapi/workerBaseData/workerLocation")
    fun postWorkerLocation(@Body body: RequestBody): Observable<CommonPayload<WorkLocationBean>>

    /**
     * 获取用工详情
     */
    @GET("/workerapi/order/getOrderDetails")
    fun getWorkDetail(@Query("orderId") orderId: String): Observable<WorkDetailBean>

    /**
     * 获取雇佣关系的详情
     */
    @GET("/workerapi/projectWorker/getProjectWorkerDetails")
    fun getWorkEnrollDetail(@Query("id") id: String): Observable<WorkDetailBean>

    /**
     * 获取报名成功的列表信息
     */
    @GET("/workerapi/projectWorker/getApplyOrderListPage")
    fun getEnrollWorkList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<WorkEnrollListBean>

    /**
     * 报名订单
     */
    @POST("/workerapi/order/applyOrderForWorker")
    fun enrollWork(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 取消报名
     */
    @POST("/workerapi/order/cancelOrderForWorker")
    fun cancelEnrollWork(@Body body: RequestBody): Observable<BaseBean>
}
