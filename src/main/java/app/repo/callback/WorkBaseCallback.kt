/*
 * Forwards a BaseBean response to the ResultLiveData, with WorkRepository building the value for
 * errors and for successful bodies.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.WorkRepository

class WorkBaseCallback(
        private val result: ResultLiveData<ApiResult<BaseBean>>,
        private val repository: WorkRepository
) : ResultObserver<BaseBean>() {
    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: BaseBean?) {
        // A null body is ignored, so no value is set.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
