/*
 * Reads the résumé status through IResumeApiService and returns it as a ResultLiveData that is
 * filled asynchronously. It gets an error result on failure, a success result when the payload is
 * non-null, and nothing otherwise. Two extra service proxies, for IGreenService and
 * ICommonApiService, are kept alongside the base repository's own.
 */
package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import net.garrobex.ApiClient
import com.branelor.basic_core.base.BaseRepository
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.service.ICommonApiService
import com.branelor.worker.service.IGreenService
import com.branelor.worker.service.IResumeApiService

/**
 * 简历数据仓库
 */
class ResumeRepository(lifecycle: Lifecycle) : BaseRepository<IResumeApiService>(lifecycle) {


    /**
     * Built through ApiClient.createService by lazy, so it is created on first access only and
     * reused after that; the same holds for commonService.
     */
    private val greenService by lazy { ApiClient.createService(IGreenService::class.java) }

    private val commonService by lazy { ApiClient.createService(ICommonApiService::class.java) }

    /**
     * 获取简历状态
     */
    fun fetchResumeStatus(): ResultLiveData<ApiResult< ResumeStatusBean>> {

        val mutableLiveData = ResultLiveData<ApiResult<ResumeStatusBean>>()

        subscribeWithDialog(
            false,
            getInstance().getResumeStatus(),
            object : ResultObserver< ResumeStatusBean>() {
                override fun onFailure(bean: BaseErrorBean?) {
                    mutableLiveData.setResult(errorResult(bean))
                }

                override fun onSuccess(data:  ResumeStatusBean?) {
                    data?.let {
                        mutableLiveData.setResult(successResult(data))
                    }
                }

            }
        )

        return mutableLiveData
    }


}
