/*
 * Holds the shared Retrofit instance and connection settings as mutable global state, and turns
 * maps into JSON request bodies through the shared Gson instance. The retrofit field must be
 * assigned before createService is called, or that call throws.
 */
package net.garrobex

import app.cookie.JsonUtil

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

object ApiClient {
    var retrofit: Retrofit? = null
    var baseUrl: String? = null
    var okHttpClient: OkHttpClient? = null
    var cachePath: String? = null

    /**
     * Serializes any map with Gson; the media type defaults to JSON in UTF-8, and a caller can
     * pass another type or null.
     */
    fun toRequestBody(
        params: Map<*, *>,
        type: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
    ): RequestBody {
        val json = JsonUtil.gson.toJson(params)
        return json.toRequestBody(type)
    }

    fun toJsonRequestBody(params: Map<String, Any>): RequestBody {
        val json = JsonUtil.gson.toJson(params)
        return json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    @JvmStatic
    fun <T> createService(clazz: Class<T>): T {
        if (retrofit == null) {
            throw RuntimeException("please on application init!")
        }
        return retrofit!!.create(clazz)
    }
}
