/*
 * Carries the login response to a ResultLiveData. onSuccess converts the CommonPayload<LoginBean>
 * with the account repository's successResult, onFailure converts the BaseErrorBean with
 * errorResult, and both publish through setResult to the LiveData's observers.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.LoginBean
import com.branelor.worker.repository.AccountRepository

class LoginCallback(val result: ResultLiveData<ApiResult<CommonPayload<LoginBean>>>,
                    val repository: AccountRepository): ResultObserver<CommonPayload<LoginBean>>() {

    override fun onSuccess(data: CommonPayload<LoginBean>) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
