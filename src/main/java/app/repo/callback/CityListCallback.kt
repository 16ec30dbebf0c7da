/*
 * Feeds area data from a ResultObserver into a ResultLiveData, wrapping it with
 * LocationRepository's successResult or errorResult.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.repository.LocationRepository

class CityListCallback(val result: ResultLiveData<ApiResult<AreaBean>>,
                                  val repository: LocationRepository): ResultObserver<AreaBean>() {
    override fun onSuccess(data: AreaBean?) {
        // A null AreaBean publishes nothing, so observers keep their last value and get no event
        // for that response.
        if (data != null) {
            result.setResult(repository.successResult(data))
        }
    }

    override fun onFailure(error: BaseErrorBean) {
        result.setResult(repository.errorResult(error))
    }
}
