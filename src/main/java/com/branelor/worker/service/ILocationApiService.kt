/*
 * Declares Retrofit lookups for province, city and district lists, each returning an AreaBean
 * observable.
 */
package com.branelor.worker.service

import com.branelor.worker.bean.AreaBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Despite the method names, the city and district calls send the parent's area code as
 * parentAreaCode, not a name.
 */
interface ILocationApiService {
    /**
     * 获取所有的省份信息
     */
    @GET("/workerapi/baseData/getProvinceList")
    fun getAllProvince(): Observable<AreaBean>

    /**
     * 根据省份获取城市
     */
    @GET("/workerapi/baseData/getCityByAreaCode")
    fun getCityByProvinceName(@Query("parentAreaCode") parentAreaCode: String): Observable<AreaBean>

    /**
     * 根据城市获取区
     */
    @GET("/workerapi/baseData/getDistrictByAreaCode")
    fun getDistrictByCityName(@Query("parentAreaCode") parentAreaCode: String): Observable<AreaBean>
}
