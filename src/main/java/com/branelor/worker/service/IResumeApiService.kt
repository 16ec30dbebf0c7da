/*
 * Declares the Retrofit calls for a worker's resume and the base data it uses: the full work-type
 * tree, search by work-type name, the business status dictionary, checks for whether a resume
 * exists and what state it is in, and fetching, saving, publishing and hiding a resume. Each call
 * is an RxJava Observable that sends its request on subscription.
 */
package com.branelor.worker.service

import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ResumeDetailBean
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.bean.StringBean
import com.branelor.worker.bean.WorkTypeBean
import com.branelor.worker.bean.WorkTypeSearchBean
import com.branelor.worker.bean.WorkerBusinessDictBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getResume wraps ResumeDetailBean in CommonPayload, while the other reads decode their own bean
 * types directly. getBusinessDict, publishResume, saveResume and hidResume are POSTs that take a
 * caller-built RequestBody, so the body's shape is fixed where it is made. The three resume writes
 * return BaseBean.
 */
interface IResumeApiService {

    /**
     * 获取所有的工种
     */
    @GET("/workerapi/baseData/getAllOfWorkType")
    fun getAllWorkType(): Observable<WorkTypeBean>

    /**
     * 根据名称进行查询
     */
    @GET("/workerapi/baseData/getWorkTypeByNameQuery")
    fun getWorkTypeByName(@Query("workTypeName") workTypeName: String): Observable<WorkTypeSearchBean>

    /**
     * 获取工人经营状态的信息
     */
    @POST("/workerapi/baseData/getBusinessDict")
    fun getBusinessDict(@Body body: RequestBody): Observable<WorkerBusinessDictBean>

    /**
     * 判断当前工人是否有简历
     */
    @GET("/workerapi/worker/resume/checkWorkerIsHasResume")
    fun checkHasResume(): Observable<StringBean>

    /**
     * 获取工人简历的接口
     */
    @GET("/workerapi/worker/resume/getResume")
    fun getResume(@Query("resumeId") resumeId: String): Observable<CommonPayload<ResumeDetailBean>>

    /**
     * 工人简历发布接口
     */
    @POST("/workerapi/worker/resume/publishResume")
    fun publishResume(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 保存简历的接口
     */
    @POST("/workerapi/worker/resume/saveResume")
    fun saveResume(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 隐藏简历
     */
    @POST("/workerapi/worker/resume/hidResume")
    fun hidResume(@Body body: RequestBody): Observable<BaseBean>

    /*
    获取当前工人简历的状态
     */
    @GET("/workerapi/worker/resume/getWorkerResumeStatus")
    fun getResumeStatus(): Observable<ResumeStatusBean>
}
