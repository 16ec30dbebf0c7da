/*
 * Adapts a ResultObserver of BaseBean into a ResultLiveData of ApiResult, turning the success body
 * or the failure error into an ApiResult with AccountRepository's successResult or errorResult
 * before setting it.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.AccountRepository

class BaseAccountActionCallback(val result: ResultLiveData<ApiResult<BaseBean>>,
                                val repository: AccountRepository): ResultObserver<BaseBean>() {
    override fun onSuccess(data: BaseBean) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
