/*
 * Routes the result of a call returning CommonPayload<Boolean> into a ResultLiveData. onSuccess
 * wraps the payload with the account repository's successResult, onFailure wraps the error with
 * errorResult, and setResult publishes either one.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.repository.AccountRepository

class AccountBooleanCallback(val result: ResultLiveData<ApiResult<CommonPayload<Boolean>>>,
                               val repository: AccountRepository): ResultObserver<CommonPayload<Boolean>>() {
    override fun onSuccess(data: CommonPayload<Boolean>) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
