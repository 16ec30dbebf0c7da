/*
 * Fetches the current name and phone number through IAccountApiService, the same service
 * AccountRepository is typed on. The caller gets an empty ResultLiveData at once. The observer
 * later sets an error result on failure or a success result on non-null data, while a null success
 * payload leaves the LiveData unset.
 */
package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.base.BaseRepository
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.NameAndPhoneBean
import com.branelor.worker.service.IAccountApiService

class PersonInfoRepository(lifecycle: Lifecycle) : BaseRepository<IAccountApiService>(lifecycle) {

    /**
     * 获取姓名和手机号
     */
    fun fetchNameAndPhone(): ResultLiveData<ApiResult<NameAndPhoneBean>> {

        val mutableLiveData = ResultLiveData<ApiResult<NameAndPhoneBean>>()

        subscribeWithDialog(
            false,
            getInstance().getNameAndPhone(),
            object : ResultObserver<NameAndPhoneBean>() {
                override fun onFailure(bean: BaseErrorBean?) {
                    mutableLiveData.setResult(errorResult(bean))
                }

                override fun onSuccess(data: NameAndPhoneBean?) {
                    data?.let {
                        mutableLiveData.setResult(successResult(data))
                    }
                }

            }
        )

        return mutableLiveData
    }


}
