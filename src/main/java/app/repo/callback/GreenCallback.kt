/*
 * Passes a CommonPayload<GreenBean> response or its error into a ResultLiveData, wrapped by
 * GreenRepository's successResult or errorResult.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.GreenBean
import com.branelor.worker.repository.GreenRepository

class GreenCallback(val result: ResultLiveData<ApiResult<CommonPayload<GreenBean>>>,
                          val repository: GreenRepository): ResultObserver<CommonPayload<GreenBean>>() {
    override fun onSuccess(data: CommonPayload<GreenBean>?) {
        // Null data is dropped without any setResult, so only non-null payloads and failures ever
        // reach observers.
        if (data != null) {
            result.setResult(repository.successResult(data))
        }
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
