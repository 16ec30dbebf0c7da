/*
 * Declares shared Retrofit calls for uploading a multipart body and fetching the newest app
 * version, each as an RxJava Observable.
 */
package com.branelor.worker.service

import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.FileUploadBean
import com.branelor.worker.bean.NewAppVersionBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * fileUpload decodes a bare list of FileUploadBean rather than a CommonPayload wrapper.
 */
interface ICommonApiService {

    /**
     * 文件上传接口
     */
    @POST("/workerapi/file/upload")
    fun fileUpload(@Body body: MultipartBody): Observable<List<FileUploadBean>>

    /**
     * 获取最新版本信息的接口
     */
    @GET("/workerapi/app/version/getNewAppVersion")
    fun getNewAppVersion(): Observable<CommonPayload<NewAppVersionBean>>
}
