/*
 * Relays the outcome of a call that answers with a BaseBean into the ResultLiveData, wrapping both
 * failures and successes through ResumeRepository before setting them.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.ResumeRepository

class ResumeActionObserver(
        private val result: ResultLiveData<ApiResult<BaseBean>>,
        private val repository: ResumeRepository
) : ResultObserver<BaseBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: BaseBean?) {
        // A null bean leaves the LiveData untouched.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
