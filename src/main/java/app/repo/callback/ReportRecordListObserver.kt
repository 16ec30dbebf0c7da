/*
 * Publishes a list response, a CommonListPayload of ReportRecordBean, on the ResultLiveData after
 * ReportRepository wraps it, and does the same for error beans.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonListPayload
import com.branelor.worker.bean.ReportRecordBean
import com.branelor.worker.repository.ReportRepository

class ReportRecordListObserver(
        private val result: ResultLiveData<ApiResult<CommonListPayload<ReportRecordBean>>>,
        val repository: ReportRepository
) : ResultObserver<CommonListPayload<ReportRecordBean>>() {
    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: CommonListPayload<ReportRecordBean>?) {
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
