/*
 * Gathers person-related data from three repositories: PersonInfoRepository as the main one, plus
 * resume and common repositories created in onCreated. Name and phone, resume status and the
 * version check come straight from repository methods. Person info is requested here, with a fresh
 * LiveData for each call.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.PersonInfoObserver
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.NameAndPhoneBean
import com.branelor.worker.bean.NewAppVersionBean
import com.branelor.worker.bean.PersonInfoBean
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.repository.CommonRepository
import com.branelor.worker.repository.PersonInfoRepository
import com.branelor.worker.repository.ResumeRepository

class PersonInfoViewModel : BaseViewModel<PersonInfoRepository>() {

    /**
     * Set only in onCreated; reading either lateinit field before then, through getResumeStatus or
     * getNewAppVersion, throws UninitializedPropertyAccessException.
     */
    private lateinit var resumeRepository: ResumeRepository

    private lateinit var commonRepository: CommonRepository

    override fun initRepository(lifecycle: Lifecycle): PersonInfoRepository {
        return PersonInfoRepository(lifecycle)
    }

    override fun onCreated() {
        resumeRepository = ResumeRepository(mLifecycleOwner.lifecycle)
        commonRepository = CommonRepository(this.mLifecycleOwner.lifecycle)
    }

    fun getNameAndPhone(): ResultLiveData<ApiResult<NameAndPhoneBean>> {
        return mRepository.fetchNameAndPhone()
    }

    fun getPersonInfo(): ResultLiveData<ApiResult<CommonPayload<PersonInfoBean>>> {
        val liveDataPersonInfo = ResultLiveData<ApiResult<CommonPayload<PersonInfoBean>>>()
        // Passes true as the first argument and lets PersonInfoObserver fill the LiveData returned
        // below.
        mRepository.subscribeWithDialog(
            true,
            mRepository.instance.getPersonInfo(),
            PersonInfoObserver(liveDataPersonInfo, mRepository)
        )
        return liveDataPersonInfo
    }

    fun getResumeStatus(): ResultLiveData<ApiResult<ResumeStatusBean>> {
        return resumeRepository.fetchResumeStatus()
    }

    fun getNewAppVersion(): ResultLiveData<ApiResult<CommonPayload<NewAppVersionBean>>> {
        return commonRepository.checkNewAppVersion()
    }
}
