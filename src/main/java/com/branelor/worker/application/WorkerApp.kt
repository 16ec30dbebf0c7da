/*
 * Sets up the process at launch. It chooses the API base URL from the stored url_option and
 * derives the agreement URLs from it. It then builds the OkHttpClient and Retrofit instances held
 * in ApiClient, the client first because Retrofit needs it, each only if ApiClient holds none yet.
 * Crash reporting and analytics start only once KEY_WELCOME is true.
 */
package com.branelor.worker.application

import android.text.TextUtils

import prefs.AppPreferencesHolder
import net.garrobex.ApiClient
import app.net.converter.JsonConverterFactory
import app.cookie.PersistentCookieJar
import app.net.client.OkHttpConfigurator
import app.config.AppConfig
import com.blankj.utilcode.util.Utils

import com.alibaba.sdk.android.man.MANServiceProvider
import com.google.gson.Gson
import com.branelor.basic_core.BaseApp
import com.tencent.bugly.crashreport.CrashReport

import java.io.File
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class WorkerApp : BaseApp() {
    fun initThirdPartySdks() {

        // 腾讯bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

        // 阿里云
        MANServiceProvider.getService().getMANAnalytics().init(this,
            applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // Reading the lateinit context before this assignment throws, so it is set before any
        // other startup work.
        context = this
        Utils.init(this)

        val urlOption = AppPreferencesHolder.getInstance().sharedPreferences.getString("url_option", "")
        // An unset option falls to the production URL, and only "Dev" consults the stored dev_url.
        when (urlOption) {
            "Dev" -> AppConfig.baseUrl = AppPreferencesHolder.getInstance().sharedPreferences.getString("dev_url","http://dev-api.example")
            "Test" -> AppConfig.baseUrl = "http://test.example/"
            else -> AppConfig.baseUrl = "https://api.example"
        }
        AppConfig.serviceProtocolUrl =
            "${AppConfig.baseUrl}/workerapi/agreementPolicy/getAgreementPolicyContent?type=2"
        AppConfig.privacyPolicyUrl =
            "${AppConfig.baseUrl}/workerapi/agreementPolicy/getAgreementPolicyContent?type=3"

        // 初始化网络请求
        val configurator = OkHttpConfigurator(this)
        // The unlocked check skips the lock once a client exists, and the second check inside the
        // lock stops two threads from each building one.
        if (ApiClient.okHttpClient == null) {
            synchronized(ApiClient::class) {
                if (ApiClient.okHttpClient == null) {
                    // Allows up to 20 concurrent calls in total and 5 per host, run on a pool of
                    // 20 threads.
                    val dispatcher = Dispatcher(Executors.newFixedThreadPool(20))
                    dispatcher.maxRequests = 20
                    dispatcher.maxRequestsPerHost = 5
                    ApiClient.cachePath = cacheDir.absolutePath + File.separator + "_http_cache"
                    // 52428800 bytes is a 50 MiB response cache under the app's cache directory.
                    val cache = Cache(File(ApiClient.cachePath), 52428800L)
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.dispatcher(dispatcher).cache(cache)
                        .connectTimeout(20L, unit).writeTimeout(20L, unit).readTimeout(20L, unit)
                        .cookieJar(PersistentCookieJar.getInstance(this))
                        .connectionPool(ConnectionPool(100, 30L, unit))
                    // Runs after the defaults, so anything the configurator sets on the builder
                    // overrides them.
                    configurator.invoke(builder)
                    ApiClient.okHttpClient = builder.build()
                }
            }
        }

        val baseUrl: String = AppConfig.baseUrl
        val okHttpClient = ApiClient.okHttpClient ?: throw RuntimeException("Please on application init()!")
        // An empty base URL, possible when "Dev" finds an empty dev_url, stops startup here.
        if (TextUtils.isEmpty(baseUrl)) {
            throw RuntimeException("baseUrl not null")
        }
        // ApiClient.baseUrl is only written together with a new Retrofit, so the two stay
        // consistent.
        if (ApiClient.retrofit == null) {
            ApiClient.baseUrl = baseUrl
            ApiClient.retrofit = Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(JsonConverterFactory(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiClient.baseUrl!!)
                .build()
        }

        // 全局 HTTPS 配置，失败时忽略
        try {
            // Sets HttpsURLConnection's process-wide default socket factory from a default TLS
            // context; any exception leaves the prior default in place.
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
        } catch (e: Exception) {
        }

        if (AppPreferencesHolder.getInstance().sharedPreferences.getBoolean("KEY_WELCOME", false)) {
            initThirdPartySdks()
        }
    }

    companion object {
        lateinit var context: WorkerApp
    }
}
