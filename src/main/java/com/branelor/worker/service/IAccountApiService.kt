/*
 * Declares the worker account HTTP calls for Retrofit: login, logout, closing the account, captcha
 * requests, phone-auth configuration, policy text and profile lookups. Each method returns an
 * RxJava Observable, so a request is sent only when a caller subscribes. Most replies are wrapped
 * in CommonPayload or BaseBean, while getRegisterCaptcha, getNameAndPhone and
 * getAgreementPolicyContent decode straight into a map, a bean or a string.
 */
package com.branelor.worker.service

import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.AuthConfig
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.LoginBean
import com.branelor.worker.bean.NameAndPhoneBean
import com.branelor.worker.bean.PersonInfoBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface IAccountApiService {

    /**
     * 当前账户是否已经注销
     */
    @GET("/workerapi/account/accountHasClosed")
    fun accountHasClosed(): Observable<CommonPayload<Boolean>>

    /**
     * 获取注册验证码
     */
    @GET
    fun getRegisterCaptcha(@Url url: String, @Query("phoneNumber") phoneNumber: String): Observable<Map<String, String>>

    /**
     * 登出
     */
    @POST("/workerapi/account/logout")
    fun logout(): Observable<BaseBean>

    /**
     * 注销
     */
    @POST("/workerapi/account/close")
    fun logoff(): Observable<BaseBean>

    /**
     * 获取手机号认证的配置
     */
    @GET("/workerapi/app/sdkConfig/getMobileAuthAppConfig")
    fun getMobileAuthAppConfig(): Observable<CommonPayload<AuthConfig>>

    /**
     * 获取姓名和电话
     */
    @GET("/workerapi/personalCenter/getNameAndPhone")
    fun getNameAndPhone(): Observable<NameAndPhoneBean>

    /**
     * 登录
     */
    @POST("/workerapi/account/login")
    fun login(@Body body: RequestBody): Observable<CommonPayload<LoginBean>>

    /**
     * 获取协议政策的内容
     */
    @GET
    fun getAgreementPolicyContent(@Url url: String): Observable<String>

    /**
     * 获取个人主页的信息
     */
    @GET("/workerapi/personalCenter/getPersonalHomepageInfo")
    fun getPersonInfo(): Observable<CommonPayload<PersonInfoBean>>

    /**
     * 发送短信验证码
     */
    @POST("/workerapi/captcha/sendSmsCaptcha")
    fun sendSmsCaptcha(@Query("phoneNumber")phoneNumber: String):Observable<CommonPayload<Boolean>>
}
