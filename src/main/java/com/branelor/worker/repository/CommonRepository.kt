/*
 * Exposes two shared network calls, a multi-file upload and a new-version lookup, and each returns
 * a fresh ResultLiveData that the base repository's subscription fills once the request completes.
 * Both methods follow one pattern: they build the request through getInstance() and subscribe a
 * ResultObserver. The observer turns a failure into errorResult and a non-null success into
 * successResult.
 */
package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.ResultLiveData
import app.mvvm.ResultObserver
import com.branelor.basic_core.base.BaseRepository
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.FileUploadBean
import com.branelor.worker.bean.NewAppVersionBean
import com.branelor.worker.service.ICommonApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 公共区域仓库
 */
class CommonRepository(lifecycle: Lifecycle) : BaseRepository<ICommonApiService>(lifecycle) {

    /**
     * 上传多个文件
     */
    fun uploadFiles(files: List<File>): ResultLiveData<ApiResult<List<FileUploadBean>>> {

        val mutableLiveData = ResultLiveData<ApiResult<List<FileUploadBean>>>()
        val multipartBuilder = MultipartBody.Builder()
        files.forEach {
            multipartBuilder.addFormDataPart(
                "files",
                it.name,
                it.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        // Passes true here, where checkNewAppVersion passes false. The request body is read from
        // disk only when OkHttp writes it.
        subscribeWithDialog(true,
            getInstance().fileUpload(multipartBuilder.build()),
            object : ResultObserver<List<FileUploadBean>>() {
                override fun onFailure(bean: BaseErrorBean?) {
                    mutableLiveData.setResult(errorResult(bean))
                }

                override fun onSuccess(data: List<FileUploadBean>?) {
                    // A null payload sets nothing, so observers of the returned LiveData receive
                    // no result at all.
                    data?.let {
                        mutableLiveData.setResult(successResult(data))
                    }
                }
            })

        return mutableLiveData
    }


    /**
     * 获取新版本
     */
    fun checkNewAppVersion(): ResultLiveData<ApiResult<CommonPayload<NewAppVersionBean>>> {

        val mutableLiveData = ResultLiveData<ApiResult<CommonPayload<NewAppVersionBean>>>()

        subscribeWithDialog(
            false,
            getInstance().getNewAppVersion(),
            object : ResultObserver<CommonPayload<NewAppVersionBean>>() {
                override fun onFailure(bean: BaseErrorBean?) {
                    mutableLiveData.setResult(errorResult(bean))
                }

                override fun onSuccess(data: CommonPayload<NewAppVersionBean>?) {
                    data?.let {
                        mutableLiveData.setResult(successResult(data))
                    }
                }

            }
        )

        return mutableLiveData
    }

}
