/*
 * Gathers the network calls used while editing a resume: uploading files, saving the resume, a
 * text and image scan, fetching name and phone, and loading dictionary entries. Calls on the main
 * ResumeRepository follow one pattern. Each creates a fresh ResultLiveData, passes it with the
 * repository to a matching observer inside mRepository.request, and returns it at once, so the
 * caller observes a value that arrives later. The other three repositories are built lazily from
 * mLifecycleOwner.lifecycle on first use, and some methods simply return what those repositories
 * produce.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import app.repo.callback.GreenCallback
import app.repo.callback.ResumeActionObserver
import app.repo.callback.ResumeBusinessDictObserver
import app.cookie.JsonUtil
import com.branelor.basic_core.bean.BaseBean
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.FileUploadBean
import com.branelor.worker.bean.GreenBean
import com.branelor.worker.bean.NameAndPhoneBean
import com.branelor.worker.bean.WorkerBusinessDictBean
import com.branelor.worker.repository.CommonRepository
import com.branelor.worker.repository.GreenRepository
import com.branelor.worker.repository.PersonInfoRepository
import com.branelor.worker.repository.ResumeRepository
import net.garrobex.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ResumeEditViewModel :BaseViewModel<ResumeRepository>() {

    /**
     * Lazy, so mLifecycleOwner is read only when a method first needs this repository, not when
     * the view model is constructed; the same holds for the two repositories below.
     */
    private val commonRepository by lazy {
        CommonRepository(mLifecycleOwner.lifecycle)
    }


    private val greenRepository by lazy {
        GreenRepository(mLifecycleOwner.lifecycle)
    }


    private val personInfoRepository by lazy {
        PersonInfoRepository(mLifecycleOwner.lifecycle)
    }

    fun fileUpload(files:List<File>): ResultLiveData<ApiResult<List<FileUploadBean>>> = commonRepository.uploadFiles(files)
    fun saveResume(map: Map<String,Any>): ResultLiveData<ApiResult<BaseBean>> {
        val liveData = ResultLiveData<ApiResult<BaseBean>>()
        // The map is sent as a JSON body, built the same way as in greenSyncScan.
        mRepository.request(false, mRepository.service().saveResume(ApiClient.toRequestBody(map)),
            ResumeActionObserver(liveData, mRepository))
        return liveData
    }

    //图片地址列表为空时只提交文本
    fun greenSyncScan(textList:List<String>, imgUrlList: List<String>? = null): ResultLiveData<ApiResult<CommonPayload<GreenBean>>> {
        val liveData = ResultLiveData<ApiResult<CommonPayload<GreenBean>>>()
        val map = HashMap<String, Any>()
        map["textList"] = textList
        // Only null leaves imgUrlList out of the body; an empty list is still sent, so textList
        // ["hi"] with imgUrlList [] produces both keys.
        if (imgUrlList != null) {
            map["imgUrlList"] = imgUrlList
        }
        val body = ApiClient.toRequestBody(map)
        greenRepository.request(true, greenRepository.service().greenSyncScan(body),
            GreenCallback(liveData, greenRepository))
        return liveData
    }

    /**
     * 查询用户姓名以及手机号码
     */
    fun getNameAndPhone(): ResultLiveData<ApiResult<NameAndPhoneBean>>
            = personInfoRepository.fetchNameAndPhone()

    /**
     * 获取基础的字典
     */
    fun getBusinessDict(list:List<String>): ResultLiveData<ApiResult<WorkerBusinessDictBean>> {
        val liveData = ResultLiveData<ApiResult<WorkerBusinessDictBean>>()
        val mediaType = "application/json;charset=utf-8".toMediaType()
        // Unlike the map bodies elsewhere, the list itself is serialized by Gson into a JSON
        // array, so ["a","b"] becomes the body ["a","b"] with the UTF-8 JSON media type.
        val body = JsonUtil.gson.toJson(list).toRequestBody(mediaType)
        mRepository.request(true, mRepository.service().getBusinessDict(body),
            ResumeBusinessDictObserver(liveData, mRepository))
        return liveData
    }

    override fun onCreated() {
    }

    override fun initRepository(lifecycle: Lifecycle): ResumeRepository
            = ResumeRepository(lifecycle)
}
