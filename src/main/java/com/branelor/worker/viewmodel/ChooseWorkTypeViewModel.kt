/*
 * Fetches all work types through ResumeRepository and hands the result to callers as LiveData.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.ResumeWorkTypeObserver
import com.branelor.worker.bean.WorkTypeBean
import com.branelor.worker.repository.ResumeRepository

class ChooseWorkTypeViewModel : BaseViewModel<ResumeRepository>() {

    override fun initRepository(lifecycle: Lifecycle): ResumeRepository {
        return ResumeRepository(lifecycle)
    }

    override fun onCreated() {
    }

    /**
     * Each call returns a new LiveData that carries the work-type result.
     */
    fun getAllWorkType(): ResultLiveData<ApiResult< WorkTypeBean>> {
        val liveDataWorkType = ResultLiveData<ApiResult< WorkTypeBean>>()
        // ResumeWorkTypeObserver receives both the LiveData and the repository, and fills the
        // LiveData once the request started here returns.
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.getAllWorkType(),
            ResumeWorkTypeObserver(liveDataWorkType, mRepository)
        )
        return liveDataWorkType
    }

}
