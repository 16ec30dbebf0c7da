/*
 * Delivers a WorkerBusinessDictBean response to the ResultLiveData. Each callback hands its bean
 * to ResumeRepository, and the returned value is what observers of the LiveData receive.
 */
package app.repo.callback

import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.WorkerBusinessDictBean
import com.branelor.worker.repository.ResumeRepository

class ResumeBusinessDictObserver(private val result: ResultLiveData<ApiResult<WorkerBusinessDictBean>>,
                                 private val repository: ResumeRepository) : ResultObserver<WorkerBusinessDictBean>() {

    override fun onFailure(bean: BaseErrorBean) {
        result.setResult(repository.errorResult(bean))
    }

    override fun onSuccess(bean: WorkerBusinessDictBean?) {
        // Null responses are skipped without any update.
        bean?.let {
            result.setResult(repository.successResult(bean))
        }
    }
}
