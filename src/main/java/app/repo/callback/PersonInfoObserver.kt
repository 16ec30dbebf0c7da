/*
 * Turns a response of type CommonPayload wrapping PersonInfoBean into a value on the shared
 * ResultLiveData. PersonInfoRepository builds that value for both errors and successes.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.PersonInfoBean
import com.branelor.worker.repository.PersonInfoRepository

class PersonInfoObserver(
        private val result: ResultLiveData<ApiResult<CommonPayload<PersonInfoBean>>>,
        private val repository: PersonInfoRepository
) : ResultObserver<CommonPayload<PersonInfoBean>>() {
    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: CommonPayload<PersonInfoBean>?) {
        // When the payload is null nothing is posted, so the LiveData keeps whatever it held
        // before.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
