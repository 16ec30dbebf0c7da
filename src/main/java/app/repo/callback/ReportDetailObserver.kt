/*
 * Feeds a response of type CommonPayload of ReportDetailBean into the ResultLiveData the owner
 * watches. Both callbacks let ReportRepository build the value that is set.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ReportDetailBean
import com.branelor.worker.repository.ReportRepository

class ReportDetailObserver(
        private val result: ResultLiveData<ApiResult<CommonPayload<ReportDetailBean>>>,
        private val repository: ReportRepository
) : ResultObserver<CommonPayload<ReportDetailBean>>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: CommonPayload<ReportDetailBean>?) {
        // Only a non-null payload reaches setResult; a null one produces no emission at all.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
