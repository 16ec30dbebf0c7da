/*
 * Sends a Map<String, String> response or its BaseErrorBean into a ResultLiveData, each first
 * wrapped as an ApiResult by AccountRepository's successResult or errorResult, so observers get a
 * single result type.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.AccountRepository

class StringMapCallback(val result: ResultLiveData<ApiResult<Map<String, String>>>,
                        val repository: AccountRepository
): ResultObserver<Map<String, String>>() {
    override fun onSuccess(data: Map<String, String>) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
