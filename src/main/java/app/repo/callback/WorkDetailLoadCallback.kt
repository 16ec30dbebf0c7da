/*
 * Wraps a loaded WorkDetailBean or its error with WorkRepository's successResult or errorResult
 * and sets it on the ResultLiveData.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkDetailBean
import com.branelor.worker.repository.WorkRepository

class WorkDetailLoadCallback(val result: ResultLiveData<ApiResult<WorkDetailBean>>,
                         val repository: WorkRepository): ResultObserver<WorkDetailBean>() {
    override fun onSuccess(data: WorkDetailBean?) {
        // A null detail is ignored: setResult is not called and observers receive no update.
        if (data != null) {
            result.setResult(repository.successResult(data))
        }
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
