/*
 * Routes a response of type CommonPayload of ResumeDetailBean into the ResultLiveData, using
 * ResumeRepository to build the value for an error bean or for the payload.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ResumeDetailBean
import com.branelor.worker.repository.ResumeRepository

class ResumeDetailObserver(
        private val result: ResultLiveData<ApiResult<CommonPayload<ResumeDetailBean>>>,
        private val repository: ResumeRepository
) : ResultObserver<CommonPayload<ResumeDetailBean>>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: CommonPayload<ResumeDetailBean>?) {
        // If the payload is null the call ends without setting any result.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
