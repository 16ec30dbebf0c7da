/*
 * Exposes CommonRepository's new-version check as observable LiveData and does no setup in
 * onCreated.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.NewAppVersionBean
import com.branelor.worker.repository.CommonRepository

class AboutViewModel : BaseViewModel<CommonRepository>() {
    override fun initRepository(lifecycle: Lifecycle): CommonRepository {
        return CommonRepository(mLifecycleOwner.lifecycle)
    }

    override fun onCreated() {
    }

    /**
     * Returns the LiveData from checkNewAppVersion directly; this view model keeps no reference to
     * it.
     */
    fun getNewAppVersion(): ResultLiveData<ApiResult<CommonPayload<NewAppVersionBean>>> {
        return mRepository.checkNewAppVersion()
    }
}
