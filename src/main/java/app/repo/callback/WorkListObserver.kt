/*
 * Delivers a WorkListBean response to the ResultLiveData, with WorkRepository wrapping the error
 * bean on failure and the body on success.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkListBean
import com.branelor.worker.repository.WorkRepository

class WorkListObserver(
    private val result: ResultLiveData<ApiResult<WorkListBean>>,
    private val repository: WorkRepository
) : ResultObserver<WorkListBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: WorkListBean?) {
        // When the body is null, observers receive nothing new.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
