package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.ResumeWorkTypeObserver
import com.branelor.worker.bean.WorkTypeBean
import com.branelor.worker.repository.ResumeRepository
import com.branelor.worker.service.IResumeApiService

class ChooseWorkTypeViewModel : BaseViewModel<ResumeRepository>() {

    override fun initRepository(lifecycle: Lifecycle): ResumeRepository {
        return ResumeRepository(lifecycle)
    }

    override fun onCreated() {
    }

    /**
     * The local is named liveDataProvince, but it carries the work-type result.
     */
    fun getAllWorkType(): ResultLiveData<ApiResult< WorkTypeBean>> {
        val liveDataProvince = ResultLiveData<ApiResult< WorkTypeBean>>()
        mRepository.subscribeWithDialog(
            true,
            (mRepository.instance as IResumeApiService).getAllWorkType(),
            ResumeWorkTypeObserver(liveDataProvince, mRepository)
        )
        return liveDataProvince
    }

}
