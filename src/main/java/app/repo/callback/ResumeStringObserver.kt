/*
 * Sets the result of a call answering with a StringBean on the ResultLiveData, going through
 * ResumeRepository for both the failure and the success value.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.StringBean
import com.branelor.worker.repository.ResumeRepository

class ResumeStringObserver(
        private val result: ResultLiveData<ApiResult<StringBean>>,
        private val repository: ResumeRepository
) : ResultObserver<StringBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: StringBean?) {
        bean?.let {
            // Here it is the same non-null StringBean as bean.
            result.setResult(repository.successResult(it))
        }
    }
}
