package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.repository.LocationRepository

/**
 * Same routing as DistrictListObserver: LocationRepository wraps each outcome before it is set on
 * the shared ResultLiveData.
 */
class ProvinceListCallback(
    private val result: ResultLiveData<ApiResult<AreaBean>>,
    private val repository: LocationRepository
) : ResultObserver<AreaBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        // Failures are always set, so an error overwrites an earlier province result for everyone
        // observing the shared live data.
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: AreaBean?) {
        // Null bodies are ignored, leaving any previously set result unchanged.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
