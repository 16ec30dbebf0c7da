/*
 * Bridges a ResultObserver for CommonPayload<Boolean> to a ResultLiveData, so observers receive
 * one ApiResult per outcome, built by AccountRepository.successResult for data or by errorResult
 * for a BaseErrorBean.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.repository.AccountRepository

class AccountBooleanResultCallback(val result: ResultLiveData<ApiResult<CommonPayload<Boolean>>>,
                            val repository: AccountRepository): ResultObserver<CommonPayload<Boolean>>() {
    override fun onSuccess(data: CommonPayload<Boolean>) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }

}
