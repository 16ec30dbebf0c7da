/*
 * Takes a BaseBean response and sets the ResumeRepository-wrapped outcome, error or success, on
 * the ResultLiveData passed in by the caller.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.repository.ResumeRepository

class ResumeBaseObserver(
        private val result: ResultLiveData<ApiResult<BaseBean>>,
        private val repository: ResumeRepository
) : ResultObserver<BaseBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: BaseBean?) {
        // Nothing is set when the body is null.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
