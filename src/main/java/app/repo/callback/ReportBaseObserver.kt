/*
 * Forwards the outcome of a call that answers with a plain BaseBean to the ResultLiveData, with
 * ReportRepository wrapping each error or body before it is set.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.ReportRepository

class ReportBaseObserver(
        private val result: ResultLiveData<ApiResult<BaseBean>>,
        private val repository: ReportRepository
) : ResultObserver<BaseBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: BaseBean?) {
        // Null bodies are dropped without any update.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
