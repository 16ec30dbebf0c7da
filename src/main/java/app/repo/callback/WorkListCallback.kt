/*
 * Moves a WorkListBean response or error into a ResultLiveData, converted by WorkRepository's
 * successResult or errorResult.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkListBean
import com.branelor.worker.repository.WorkRepository

class WorkListCallback(val result: ResultLiveData<ApiResult<WorkListBean>>,
                                   val repository: WorkRepository): ResultObserver<WorkListBean>() {
    override fun onSuccess(data: WorkListBean?) {
        // Because null data is skipped, a null body emits nothing, while every failure still emits
        // an error result.
        if (data != null) {
            result.setResult(repository.successResult(data))
        }
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
