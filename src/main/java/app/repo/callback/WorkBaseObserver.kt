/*
 * Passes a BaseBean response on to the ResultLiveData: WorkRepository wraps the error bean or the
 * body, and the wrapped value is what gets set.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.WorkRepository

class WorkBaseObserver(
        private val result: ResultLiveData<ApiResult<BaseBean>>,
        private val repository: WorkRepository
) : ResultObserver<BaseBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: BaseBean?) {
        // Skipped entirely when the bean is null.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
