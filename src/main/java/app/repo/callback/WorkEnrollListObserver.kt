/*
 * Puts a WorkEnrollListBean response on the ResultLiveData after WorkRepository wraps it. Failures
 * are wrapped by the same repository and set the same way.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkEnrollListBean
import com.branelor.worker.repository.WorkRepository

class WorkEnrollListObserver(
    private val result: ResultLiveData<ApiResult<WorkEnrollListBean>>,
    private val repository: WorkRepository
) : ResultObserver<WorkEnrollListBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: WorkEnrollListBean?) {
        // A null bean leads to no update.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
