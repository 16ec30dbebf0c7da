/*
 * Receives the outcome of a request for AreaBean data and publishes it on a ResultLiveData,
 * letting LocationRepository build the value that is set on both the failure and the success path.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.repository.LocationRepository

class DistrictListObserver(
        private val result: ResultLiveData<ApiResult<AreaBean>>,
        private val repository: LocationRepository
) : ResultObserver<AreaBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: AreaBean?) {
        // A null bean skips setResult, so observers of the LiveData keep the value they already
        // had.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
