/*
 * Loads one work order's details by its order id and hands them back as a ResultLiveData. Unlike
 * the other repositories here, it calls subscribeWithLoading and passes it the LiveData itself as
 * well as the observer that writes into it. The base class therefore receives the same object the
 * caller observes.
 */
package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.base.BaseRepository
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ReportDetailBean
import com.branelor.worker.service.IReportApiService

/**
 * 工单数据仓库
 */
class ReportRepository(lifecycle: Lifecycle) : BaseRepository<IReportApiService>(lifecycle) {


    /**
     * 获取工单信息
     */
    fun fetchReportByOrderId(orderId: String): ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>> {

        val mutableLiveData = ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>>()

        subscribeWithLoading(
            mutableLiveData,
            getInstance().getReportByOrderId(orderId),
            object : ResultObserver<CommonPayload<ReportDetailBean>>() {
                override fun onFailure(bean: BaseErrorBean?) {
                    mutableLiveData.setResult(errorResult(bean))
                }

                override fun onSuccess(data: CommonPayload<ReportDetailBean>?) {
                    // A null CommonPayload produces no result, leaving the LiveData without a
                    // value.
                    data?.let {
                        mutableLiveData.setResult(successResult(data))
                    }
                }

            }
        )

        return mutableLiveData
    }
}
