/*
 * Declares one Retrofit POST that sends a caller-built body to the green scan path and yields a
 * CommonPayload of GreenBean.
 */
package com.branelor.worker.service

import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.GreenBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IGreenService {

    /**
     * 绿网的扫描接口
     */
    @POST("/workerapi/green/greenSyncScan")
    fun greenSyncScan(@Body body: RequestBody):Observable<CommonPayload<GreenBean>>
}
