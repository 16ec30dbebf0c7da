/*
 * Sends account requests through AccountRepository and posts each result into a matching LiveData
 * field: auth config, closed-account check, register captcha, login, SMS code, logoff and logout.
 * Every method hands subscribeWithDialog a request from mRepository.instance plus a callback that
 * holds the target LiveData and the repository. The LiveData fields live as long as the view
 * model. Observers attach once, and each repeated call delivers its result into the same field.
 * The first boolean argument is false for auth config, register captcha and login, and true for
 * the other four requests.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import net.garrobex.ApiClient
import app.repo.callback.AccountBooleanCallback
import app.repo.callback.AccountBooleanResultCallback
import app.repo.callback.AuthConfigCallback
import app.repo.callback.BaseAccountActionCallback
import app.repo.callback.BaseAccountCallback
import app.repo.callback.LoginCallback
import app.repo.callback.StringMapCallback
import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.AuthConfig
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.LoginBean
import com.branelor.worker.repository.AccountRepository

class AccountViewModel : BaseViewModel<AccountRepository>() {

    override fun initRepository(lifecycle: Lifecycle): AccountRepository {
        return AccountRepository(lifecycle)
    }

    override fun onCreated() {

    }

    //拉取认证配置
    val liveDataAuthConfig = ResultLiveData<ApiResult<CommonPayload<AuthConfig>>>()
    //登陆
    val liveDataLogin = ResultLiveData<ApiResult<CommonPayload<LoginBean>>>()
    //发送短信
    val liveDataSendSmsCode = ResultLiveData<ApiResult<CommonPayload<Boolean>>>()
    //注册获取认证码
    val liveDataRegisterCaptcha = ResultLiveData<ApiResult<Map<String, String>>>()
    //登出
    val liveDataLogout = ResultLiveData<ApiResult<BaseBean>>()
    //注销
    val liveDataLogoff = ResultLiveData<ApiResult<BaseBean>>()
    //是否注销账号
    val  liveDataAccountHasClosed= ResultLiveData<ApiResult<CommonPayload<Boolean>>>()

    /**
     * 获取认证配置
     */
    fun getMobileAuthAppConfig(){
        mRepository.subscribeWithDialog(
            false,
            mRepository.instance.getMobileAuthAppConfig(),
            AuthConfigCallback(liveDataAuthConfig,mRepository)
        )
    }

    /**
     * 是否注销账号
     */
    fun accountHasClosed(){
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.accountHasClosed(),
            AccountBooleanCallback(liveDataAccountHasClosed,mRepository)
        )
    }

    /**
     * 获取需要注册的验证码
     */
    fun getRegisterCaptcha( url:String,  phone:String){
        // url and phone are forwarded unchanged, and the result arrives as a string map in
        // liveDataRegisterCaptcha.
        mRepository.subscribeWithDialog(
            false,
            mRepository.instance.getRegisterCaptcha( url,  phone),
            StringMapCallback(liveDataRegisterCaptcha,mRepository)
        )
    }

    /**
     * 登陆
     */
    fun login(phoneNumber: String, verifyCode: String){
        // The body has two entries, keyed "phoneNumber" and "verifyCode", and
        // ApiClient.toRequestBody turns this map into the request body.
        val map = mapOf(Pair("phoneNumber",phoneNumber),Pair("verifyCode",verifyCode))
        mRepository.subscribeWithDialog(
            false,
            mRepository.instance.login(ApiClient.toRequestBody(map)),
            LoginCallback(liveDataLogin,mRepository)
        )
    }

    /**
     * 注销
     */
    fun logoff(){
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.logoff(),
            BaseAccountCallback(liveDataLogoff,mRepository)
        )
    }

    /**
     * 发送验证码
     */
    fun sendSmsCaptcha(phone:String){
        // This request uses AccountBooleanResultCallback, whereas accountHasClosed uses
        // AccountBooleanCallback, though both fill LiveData of a Boolean payload.
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.sendSmsCaptcha(phone),
            AccountBooleanResultCallback(liveDataSendSmsCode,mRepository)
        )
    }


    /**
     * 登出
     */
    fun logout(){
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.logout(),
            BaseAccountActionCallback(liveDataLogout,mRepository)
        )
    }

}
