/*
 * Hands the outcome of a call answering with a WorkTypeSearchBean to the ResultLiveData, after
 * ResumeRepository has wrapped the error or the body.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkTypeSearchBean
import com.branelor.worker.repository.ResumeRepository

class ResumeWorkTypeSearchObserver(
        private val result: ResultLiveData<ApiResult<WorkTypeSearchBean>>,
        private val repository: ResumeRepository
) : ResultObserver<WorkTypeSearchBean>() {
    /**
     * Every failure reaches the LiveData, wrapped by the repository.
     */
    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: WorkTypeSearchBean?) {
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
