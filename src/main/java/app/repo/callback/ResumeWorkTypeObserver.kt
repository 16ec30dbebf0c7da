/*
 * Publishes a WorkTypeBean response on the ResultLiveData, letting ResumeRepository turn either
 * the error bean or the body into the value that is set.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkTypeBean
import com.branelor.worker.repository.ResumeRepository

class ResumeWorkTypeObserver(
        private val result: ResultLiveData<ApiResult<WorkTypeBean>>,
        private val repository: ResumeRepository
) : ResultObserver<WorkTypeBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: WorkTypeBean?) {
        // A null body triggers no setResult call.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
