/*
 * Looks up work types by name. getWorkTypeByName sends the name to the ResumeRepository service
 * and returns a ResultLiveData, which a ResumeWorkTypeSearchObserver receives along with the
 * repository; the caller observes that live data for the result.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.ResumeWorkTypeSearchObserver
import com.branelor.worker.bean.WorkTypeSearchBean
import com.branelor.worker.repository.ResumeRepository

class SearchWorkTypeViewModel : BaseViewModel<ResumeRepository>() {
    override fun onCreated() {
    }

    override fun initRepository(lifecycle: Lifecycle): ResumeRepository
            = ResumeRepository(lifecycle)


    fun getWorkTypeByName(name:String): ResultLiveData<ApiResult<WorkTypeSearchBean>> {
        val liveData = ResultLiveData<ApiResult<WorkTypeSearchBean>>()
        // The name goes to the service unchanged, with no trimming or empty check here.
        mRepository.request(true, mRepository.service().getWorkTypeByName(name),
            ResumeWorkTypeSearchObserver(liveData, mRepository))
        return liveData
    }
}
