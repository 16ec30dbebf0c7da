/*
 * Routes a CommonPayload<WorkLocationBean> response to a ResultLiveData. Successes are wrapped by
 * WorkRepository's successResult and failures by errorResult, and both are published with
 * setResult, so observers read one ApiResult type for either outcome.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.WorkLocationBean
import com.branelor.worker.repository.WorkRepository

class WorkLocationCallback(val result: ResultLiveData<ApiResult<CommonPayload<WorkLocationBean>>>,
                                      val repository: WorkRepository): ResultObserver<CommonPayload<WorkLocationBean>>() {
    override fun onSuccess(data: CommonPayload<WorkLocationBean>) {
        result.setResult(repository.successResult(data))
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
