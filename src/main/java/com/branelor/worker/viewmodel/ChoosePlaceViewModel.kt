/*
 * Loads province, city and district area data through LocationRepository, one level per call. Each
 * method creates a fresh LiveData and starts its request with subscribeWithDialog, passing true as
 * the first argument. It then returns that LiveData for the caller to observe, and the callback
 * fills it when the result arrives. Nothing is stored in fields, so each call's result reaches
 * only the observers of the LiveData that this call returned.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.CityListCallback
import app.repo.callback.ProvinceListCallback
import app.repo.callback.DistrictListObserver
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.repository.LocationRepository

class ChoosePlaceViewModel : BaseViewModel<LocationRepository>() {

    override fun initRepository(lifecycle: Lifecycle): LocationRepository {
        return LocationRepository(lifecycle)
    }

    override fun onCreated() {

    }

    fun getProvince(): ResultLiveData<ApiResult< AreaBean>> {
        val liveDataProvince = ResultLiveData<ApiResult< AreaBean>>()
        // The province, city and district lookups use three different callback classes:
        // ProvinceListCallback, CityListCallback and DistrictListObserver.
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.getAllProvince(),
            ProvinceListCallback(liveDataProvince, mRepository)
        )
        return liveDataProvince
    }

    /**
     * 获取市
     */
    fun getCityByProvinceCode(provinceCode: String): ResultLiveData<ApiResult< AreaBean>> {
        val liveDataCity = ResultLiveData<ApiResult< AreaBean>>()
        // provinceCode is passed unchanged to getCityByProvinceName.
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.getCityByProvinceName(provinceCode),
            CityListCallback(liveDataCity, mRepository)
        )
        return liveDataCity
    }


    /**
     * 获取区县
     */
    fun getDistrictByCityCode(cityCode: String): ResultLiveData<ApiResult< AreaBean>> {
        val liveDataDistrict = ResultLiveData<ApiResult< AreaBean>>()
        // cityCode is passed unchanged to getDistrictByCityName.
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.getDistrictByCityName(cityCode),
            DistrictListObserver(liveDataDistrict, mRepository)
        )
        return liveDataDistrict
    }

}
