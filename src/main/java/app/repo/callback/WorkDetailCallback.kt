/*
 * Publishes a WorkDetailBean response or failure into a ResultLiveData through WorkRepository's
 * successResult or errorResult.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkDetailBean
import com.branelor.worker.repository.WorkRepository

class WorkDetailCallback(val result: ResultLiveData<ApiResult<WorkDetailBean>>,
                                   val repository: WorkRepository): ResultObserver<WorkDetailBean>() {
    override fun onSuccess(data: WorkDetailBean?) {
        // When the body is null no result is set, so observers see nothing for that response
        // rather than an empty success.
        if (data != null) {
            result.setResult(repository.successResult(data))
        }
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
