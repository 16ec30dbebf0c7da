/*
 * Delivers the auth configuration response to a ResultLiveData. A successful
 * CommonPayload<AuthConfig> becomes an ApiResult through the account repository's successResult, a
 * BaseErrorBean becomes one through errorResult, and setResult pushes each to observers.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.AuthConfig
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.repository.AccountRepository

class AuthConfigCallback(val result: ResultLiveData<ApiResult<CommonPayload<AuthConfig>>>,
                         val repository: AccountRepository): ResultObserver<CommonPayload<AuthConfig>>() {
    override fun onSuccess(data: CommonPayload<AuthConfig>) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
