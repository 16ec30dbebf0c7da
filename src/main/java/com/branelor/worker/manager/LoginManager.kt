/*
 * Drives a two-path login flow: a one-tap phone login through the PhoneNumberAuthHelper SDK, with
 * SMS-code login as the fallback. The shared singleton holds the state of a single flow at a time.
 * start resets that state, shows a loading indicator, requests the app's auth config, and builds
 * the SDK auth page. The SDK reports every result through one listener into handleToken. Its first
 * call is the environment check, and later calls are login results. Any failure ends in
 * exitLoginPage, which opens LoginGetCodeActivity, while the activity's ON_DESTROY event clears
 * the flow so start can run again.
 */
package com.branelor.worker.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import app.dialog.CommonDialog
import app.auth.LoginCallback
import app.auth.LogoutCallback
import app.login.auth.AuthPage
import app.login.auth.AuthPageBase
import app.mvvm.ResultObserver
import app.net.converter.ResultTransformer
import net.garrobex.ApiClient
import ui.permission.ToastUtils

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.R
import com.branelor.worker.bean.AuthConfig
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.module.login.activity.LoginGetCodeActivity
import com.branelor.worker.service.IAccountApiService
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 处理APP的登录逻辑
 *
 * APP内登录有两种方式: 阿里云一键登录和验证码登录
 */
class LoginManager private constructor() : LifecycleObserver {

    companion object {
        /**
         * The single shared instance means every flag below belongs to whichever flow is currently
         * running, and Java callers read it as a static field.
         */
        @JvmField
        val instance = LoginManager()
    }

    /**
     * 页面为一个FragmentActivity类型的Activity, 传递进来的是该页面本身
     */
    var activity: FragmentActivity? = null

    /**
     * 标识登录流程是否开始
     */
    var started = false

    /**
     * 标识登录页面是否由登录流程内部关闭
     */
    var loginPageClosed = false

    /**
     * 标识是否已经处理过一次Token
     */
    private var tokenHandled = false

    /**
     * 标识调用TokenResultListener时, 是否需要弹出Dialog提醒登录出现错误
     */
    private var needErrorDialog = false

    /**
     * 标识页面销毁时是否要结束Activity
     */
    private var finishOnDestroy: Boolean = true

    /**
     * 配合 阿里云一键登录 进行状态处理的接口对象
     */
    private lateinit var tokenResultListener: TokenResultListener

    /**
     * 阿里云一键登录 核心接口对象
     */
    var authHelper: PhoneNumberAuthHelper? = null

    /**
     * 担任 阿里云一键登录 UI层功能的接口对象
     */
    private var authPageHelper: AuthPageBase? = null

    /**
     * 启动APP的登录流程
     *
     * @param activity 当前页面Activity
     * @param finishOnDestroy 是否在销毁时结束Activity
     */
    @Synchronized
    fun start(activity: FragmentActivity, finishOnDestroy: Boolean) {
        // A repeated call during a running flow is ignored, because started is cleared only in
        // onDestroy.
        if (started) {
            return
        }
        started = true

        // exitLoginPage sets this to true when the flow itself closes the page.
        loginPageClosed = false

        this@LoginManager.activity = activity
        this@LoginManager.finishOnDestroy = finishOnDestroy
        // ON_DESTROY of this activity ends the flow through onDestroy.
        activity.lifecycle.addObserver(this)

        // Reset so the next token callback is again treated as the environment check result rather
        // than a login result, and no error flag of an earlier flow carries over.
        tokenHandled = false
        needErrorDialog = false

        // This loading indicator is hidden later by handleToken's result branch or by
        // exitLoginPage.
        AppUtils.showLoading(AppUtils.getString(R.string.login_login_text))

        // 主要流程
        initAuthConfig()
        // The config request is asynchronous, so its callback relies on authHelper being created
        // here, and the safe calls skip the SDK setup if it is still null.
        setupAuthPage()
    }

    /**
     * 阿里云一键登录 初始化配置: 获取app信息配置, 检查当前环境是否能进行一键登录
     */
    fun initAuthConfig() {
        // The request is disposed on the activity's ON_DESTROY, and activity!! throws if start has
        // not set it.
        ApiClient.createService(IAccountApiService::class.java).getMobileAuthAppConfig()
            .compose(ResultTransformer.ioToMainThread)
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(activity!!.lifecycle, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(bean: Any) {
                    // A null bean or payload gives a null config, which takes the fallback path.
                    val payload: CommonPayload<*>? = bean as CommonPayload<*>?
                    val gotConfig: AuthConfig? = payload?.payload as AuthConfig?
                    if (gotConfig?.securityKey != null) {
                        authHelper?.setAuthSDKInfo(gotConfig.securityKey)
                        // The result of this check does not come back here; it arrives as the
                        // first handleToken call through tokenResultListener.
                        authHelper?.checkEnvAvailable(1)
                    } else {
                        exitLoginPage()
                    }
                }

                // A failed config request also falls back to code login.
                override fun onFailure(bean: BaseErrorBean) {
                    exitLoginPage()
                }
            })
    }

    fun setupAuthPage() {
        // Success and failure both go to handleToken, which decides by the result code, not by
        // which callback fired.
        tokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(result: String?) {
                handleToken(result)
            }

            override fun onTokenFailed(result: String?) {
                handleToken(result)
            }
        }
        // A new listener and helper are bound for every flow, replacing those from the previous
        // one.
        authHelper = PhoneNumberAuthHelper.getInstance(activity!!, tokenResultListener)
        if (authHelper != null) {
            authHelper!!.reporter.setLoggerEnable(true)

            // The page UI receives the helper and this manager, and initView must run before the
            // page is shown.
            authPageHelper = AuthPage(activity!!, authHelper!!, LogoutCallback(this))
            authPageHelper!!.initView()

            authHelper!!.userControlAuthPageCancel()
            authHelper!!.setAuthPageUseDayLight(false)
            authHelper!!.keepAuthPageLandscapeFullSreen(true)
            authHelper!!.expandAuthPageCheckedScope(false)
        }
    }

    /**
     * 登录页面各类Token的处理逻辑
     *
     * @param tokenString 一键登录SDK返回的Token结果, 为null时结束一键登录流程
     */
    fun handleToken(tokenString: String?) {
        // A null result ends one-tap login and falls back to code login.
        if (tokenString == null) {
            exitLoginPage()
            return
        }

        val token: TokenRet = TokenRet.fromJson(tokenString)

        // tokenHandled turns true after the first callback, so every later callback takes the else
        // branch until start resets it.
        if (!tokenHandled) {
            // 第一次回调为环境检查的结果
            tokenHandled = true

            // For example, code "600024" requests the login token, and any other code exits to
            // code login.
            if (token.code == "600024") {
                // 环境检查成功, 启动授权页
                authHelper!!.getLoginToken(activity!!, 5000)
            } else {
                // 环境不可用, 转为验证码登录
                exitLoginPage()
            }
        } else {
            // This hides the loading indicator that start showed.
            AppUtils.hideLoading()
            when (token.code) {
                "600000" -> {
                    // 获取Token成功, 使用Token登录
                    val accessToken: String = token.token
                    authHelper?.hideLoginLoading()
                    AppUtils.showLoading(AppUtils.getString(R.string.login_logging_text))
                    // The body carries the map {"mobileToken": accessToken}, and LoginCallback
                    // handles the server response.
                    val body = ApiClient.toRequestBody(mapOf(Pair("mobileToken", accessToken)))
                    ApiClient.createService(IAccountApiService::class.java).login(body)
                        .compose(ResultTransformer.ioToMainThread)
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(activity!!.lifecycle, Lifecycle.Event.ON_DESTROY)
                            )
                        )
                        .subscribe(LoginCallback(this@LoginManager))
                    // Returning skips the shared tail below, so the auth page stays open while the
                    // login request runs.
                    return
                }

                "700000" -> {
                    // 中途取消事件
                    activity?.finish()
                    // A cancel finishes the activity without opening the code page, and the
                    // resulting ON_DESTROY runs onDestroy.
                    return
                }

                "600001" -> {
                    // This only records the flag, and the error is shown on the next callback
                    // whose code falls through to the tail.
                    needErrorDialog = true
                    return
                }
            }

            // Every code not matched above reaches this point.
            authHelper?.hideLoginLoading()
            // needErrorDialog is reset only in start, so once it is set, each unmatched code shows
            // the error and keeps the page open instead of exiting.
            if (needErrorDialog) {
                val errorText = AppUtils.getString(R.string.login_error_text)
                // With no top activity, nothing is shown.
                ActivityUtils.getTopActivity()?.let {
                    // For example, text of 20 characters gets a dialog, and text of 10 characters
                    // gets a toast.
                    if (AppUtils.hasText(errorText)) {
                        // 错误提示文字不为空, 弹出提示
                        if (errorText!!.length > 15) {
                            // 字符数超过15, 使用弹窗提示
                            val tipsDialog = CommonDialog(it)
                            tipsDialog.title = "提示"
                            tipsDialog.setContent(errorText)
                            tipsDialog.leftText = "好的，知道了"
                            tipsDialog.show()
                        } else {
                            // 字符数没超过15, 使用短暂Toast提示
                            ToastUtils.show(it, errorText)
                        }
                    }
                }
            } else {
                exitLoginPage()
            }
        }
    }

    /**
     * 结束阿里云的流程, 关闭登录页面并转到验证码登录页面
     */
    fun exitLoginPage() {
        AppUtils.hideLoading()

        // This requires setupAuthPage to have created the helper, because the !! throws otherwise;
        // detaching the listener stops further token callbacks.
        authHelper!!.quitLoginPage()
        authHelper!!.setAuthListener(null)

        // This marks that the flow, not the user, closed the login page.
        loginPageClosed = true

        ActivityUtils.startActivity(LoginGetCodeActivity::class.java)

        // Finishing the activity triggers ON_DESTROY, so onDestroy then quits the page again and
        // clears activity.
        if (finishOnDestroy) {
            activity?.finish()
        }
    }

    /**
     * This runs because start registers the manager as an observer of the activity's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (activity != null) {
            authHelper?.quitLoginPage()
            authHelper!!.setAuthListener(null)
            if (finishOnDestroy) {
                activity!!.finish()
            }
            // Clearing activity makes a repeated destroy skip this block, while started is reset
            // in every case so the next start proceeds.
            this@LoginManager.activity = null
        }
        started = false
    }
}
