/*
 * Loads a worker's resume, turns it into display-ready LiveData fields, and handles the page's
 * image, edit and publish actions. getResumeStatus fetches and keeps the status, then calls
 * getResume with the resume id taken from it; getResume stores the detail, and initResume rebuilds
 * every field from that detail. The edit and publish actions depend on this order, since they read
 * the stored detail and the stored status. After a successful publish, the local status is changed
 * and initResume runs again so the fields refresh.
 */
package com.branelor.worker.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.mvvm.ApiResult
import app.mvvm.BaseViewModel
import app.mvvm.ResultLiveData
import ui.permission.ToastUtils
import app.dialog.CommonDialog
import net.garrobex.ApiClient
import app.cookie.JsonUtil
import app.repo.callback.ResumeBaseObserver
import app.repo.callback.ResumeDetailObserver
import prefs.AppPreferencesHolder
import app.util.AppUtils
import router.Router
import com.branelor.basic_core.bean.BaseBean
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.application.WorkerApp
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.ResumeDetailBean
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity
import com.branelor.worker.repository.ResumeRepository
import com.branelor.worker.router.SaveResumeRouter
import com.blankj.utilcode.util.ActivityUtils
import java.util.ArrayList

/**
 * 简历展示页面
 */
class ResumeDisplayViewModel : BaseViewModel<ResumeRepository>() {

    /**
     * Set by getResume on success; initResume does nothing while it is null.
     */
    private var resumeDetailBean: ResumeDetailBean? = null
    /**
     * Set by getResumeStatus; resumePublishClick reads the resume id from it, so publishing needs
     * getResumeStatus to have succeeded first.
     */
    private var resumeStatusBean: ResumeStatusBean? = null

    // 顶部Tag
    var realName = MutableLiveData<String>()
    var gender = MutableLiveData<String>()
    var phoneNumber = MutableLiveData<String>()
    var group = MutableLiveData<String>()

    var intro = MutableLiveData<String>()

    var picCount = MutableLiveData<String>()
    var picUrl = MutableLiveData<String>()
    /**
     * Assigned in initResume only when the resume has pictures; the public picClick function
     * invokes it if present.
     */
    var picClick: (() -> Unit)? = null
    var picVisible = MutableLiveData<Int>()

    var workIntent = MutableLiveData<List<String>>()
    var workType = MutableLiveData<String>()
    var wages = MutableLiveData<String>()
    var locate = MutableLiveData<String>()

    /**
     * Starts as View.GONE, so the publish control stays hidden until a resume has been loaded.
     */
    var publishVisibility = MutableLiveData<Int>(View.GONE)

    private fun initResume() {
        resumeDetailBean?.let { resumeDetail ->
            // 顶部tag
            val realNameText = resumeDetail.realName
            // Masks the name to its first character, one asterisk and, for names longer than two
            // characters, the last character: "Alice" becomes "A*e" and "Al" becomes "A*".
            realName.value = if (AppUtils.hasText(realNameText)) {
                var lastChar = ""
                if (realNameText!!.length > 2) lastChar = realNameText[realNameText.length - 1].toString()
                realNameText[0].toString() + "*" + lastChar
            } else {
                ""
            }
            // Any gender code other than 1 or 2 shows as an empty string.
            gender.value = when (resumeDetail.gender) {
                1 -> AppUtils.getString(R.string.male)
                2 -> AppUtils.getString(R.string.female)
                else -> ""
            }
            var phoneText = resumeDetail.phoneNumber
            if (AppUtils.hasText(phoneText)) {
                // Numbers of nine or more characters keep the first three characters, replace the
                // next six with six asterisks and keep everything from index 9, so "12345678901"
                // becomes "123******01". Shorter non-empty numbers are shown unmasked.
                if (phoneText!!.length > 8) {
                    val maskedPhone = StringBuilder()
                    maskedPhone.append(phoneText, 0, 3)
                    maskedPhone.append("******")
                    maskedPhone.append(
                        phoneText,
                        9,
                        phoneText.length
                    )
                    phoneText = maskedPhone.toString()
                }
            } else {
                phoneText = ""
            }
            phoneNumber.value = phoneText
            // 小组
            var staffCompositionText = resumeDetail.staffCompositionName
            // Any composition other than "person" is shown through group_composition_names with
            // the composition name and team size; "person" shows the name alone.
            if (resumeDetail.staffComposition != "person") {
                staffCompositionText = AppUtils.getString(R.string.group_composition_names,
                    resumeDetail.staffCompositionName, resumeDetail.teamSize)
            }
            group.value = staffCompositionText

            // 自我介绍
            intro.value = AppUtils.nullToEmpty(resumeDetail.selfIntroduction)
            // 简历图片
            resumeDetail.pics.let {
                // A null or empty list hides the image area; otherwise the first picture is the
                // preview and the count is the list size.
                if (it != null && it.isNotEmpty()) {
                    this.picUrl.value = it[0].fileUrl
                    this.picCount.value =
                        WorkerApp.context.getString(R.string.resume_pic_size, it.size)

                    // When clicked, the lambda collects every picture URL and opens them in
                    // ViewImageActivity from the current top activity.
                    picClick = {
                        val results = ArrayList<String>()
                        resumeDetail.pics.forEach { picBean ->
                            results.add(picBean.fileUrl)
                        }
                        ViewImageActivity.startWithPictures(ActivityUtils.getTopActivity(), results)
                    }
                    picVisible.value = View.VISIBLE
                } else {
                    picVisible.value = View.GONE
                }
            }

            val intentList = arrayListOf(
                resumeDetail.timeLimit, resumeDetail.workMode, resumeDetail.proficiency
            )
            AppUtils.removeEmptyItems(intentList)
            workIntent.value = intentList

            val builder = StringBuilder()
            resumeDetail.workTypeList?.let { list ->
                for (bean in list) {
                    builder.append(bean.name).append("/")
                }
            }
            // Drops the trailing slash, so names "A" and "B" give "A/B"; a null or empty list
            // leaves the text empty.
            if (builder.length > 1) {
                builder.replace(builder.length - 1, builder.length, "")
            }
            workType.value = builder.toString()

            wages.value = AppUtils.nullToEmpty(
                if (resumeDetail.settleModeCode == "discuss") {
                    resumeDetail.settleMode
                } else {
                    resumeDetail.expectedSalary + resumeDetail.expectedSalaryUnit
                }
            )
            builder.run {
                // Reuses the work-type builder, so it is cleared before the location is written.
                setLength(0)
                append(resumeDetail.city)
                // The district is added after a dash only when AppUtils.hasText accepts it, e.g.
                // "City-District"; otherwise only the city is shown.
                if (AppUtils.hasText(resumeDetail.district)) {
                    append("-")
                        .append(resumeDetail.district)
                }
            }
            locate.value = builder.toString()
            // Shown only when resumeStatus is exactly "100"; any other value hides it.
            publishVisibility.value = if (resumeDetail.resumeStatus == "100") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * 发布简历
     */
    private fun publishResume(resumeId: String): ResultLiveData<ApiResult<BaseBean>> {
        val result: ResultLiveData<ApiResult<BaseBean>> = ResultLiveData()
        val requestBody = ApiClient.toRequestBody(hashMapOf("id" to resumeId))
        mRepository.subscribeWithDialog(
            false,
            mRepository.getInstance().publishResume(requestBody),
            ResumeBaseObserver(result, mRepository)
        )
        return result
    }

    /**
     * 获取简历信息
     */
    fun getResume(resumeId: String, failBlock: (error: String) -> Unit) {
        val result: ResultLiveData<ApiResult<CommonPayload<ResumeDetailBean>>> = ResultLiveData()
        // The detail arrives through result, which is observed below; nothing is returned, so
        // callers learn of failure only through failBlock.
        mRepository.subscribeWithDialog(
            true, mRepository.getInstance().getResume(resumeId),
            ResumeDetailObserver(result, mRepository)
        )
        // Each call adds a new observer tied to mLifecycleOwner; on success, the payload is
        // force-unwrapped from data before the fields are rebuilt.
        result.observe(mLifecycleOwner) {
            if (it.isSuccess()) {
                resumeDetailBean = it.data!!.payload
                initResume()
            } else {
                failBlock(it.message)
            }
        }
    }

    override fun initRepository(lifecycle: Lifecycle): ResumeRepository {
        return ResumeRepository(lifecycle)
    }

    fun getResumeStatus(failBlock: (error: String) -> Unit) {
        // The status response is stored whole, and its payload's resumeId, which is
        // force-unwrapped, is then used to load the detail.
        val resumeLiveData = mRepository.fetchResumeStatus()
        resumeLiveData.observe(mLifecycleOwner) {
            if (it.isSuccess()) {
                resumeStatusBean = it.data
                val resumeId = it.data?.payload?.resumeId
                getResume(resumeId!!, failBlock)
            } else {
                failBlock(it.message)
            }
        }
    }

    override fun onCreated() {

    }

    fun picClick() {
        picClick?.invoke()
    }

    fun resumeEditClick() {
        // A resume must already be loaded; it is saved as JSON under "EDITING_RESUME" plus the
        // stored USER_PHONE value (empty if unset) before the editor opens.
        resumeDetailBean!!.let {
            var userPhone = AppPreferencesHolder.getInstance().sharedPreferences
                .getString("USER_PHONE", "")
            userPhone = "EDITING_RESUME" + userPhone

            val resumeJson = JsonUtil.gson.toJson(it)
            AppPreferencesHolder.getInstance().put(userPhone, resumeJson, false)
        }

        // Uses the top activity; if there is none, nothing is launched, but the draft is still
        // saved.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, ResumeEditOneActivity::class.java)
            intent.putExtra("KEY_CREATE_RESUME", false)
            it.startActivity(intent)
        }
    }

    fun resumePublishClick() {
        // Does nothing until a detail is loaded; the id sent comes from resumeStatusBean, not from
        // the detail.
        resumeDetailBean?.let {
            AppUtils.showLoading(AppUtils.getString(R.string.doing_publish))
            publishResume(resumeStatusBean!!.payload?.resumeId!!)
                .observe(mLifecycleOwner) { response ->
                    if (response.isSuccess()) {
                        AppUtils.dismissLoadingWithTip(AppUtils.getString(R.string.publish_resume_success))
                        // Sets the local status to "200" and rebuilds the fields, which hides the
                        // publish control without refetching; the router service is then told of
                        // the publish.
                        resumeDetailBean!!.resumeStatus = "200"
                        initResume()

                        Router.instance.getService(SaveResumeRouter::class.java).publishResume()
                    } else {
                        // On failure, the loading is hidden before the message is shown.
                        AppUtils.hideLoading()
                        response.message?.let { message ->
                            ActivityUtils.getTopActivity()?.let {
                                if (AppUtils.hasText(message)) {
                                    // Messages longer than 15 characters are shown in a dialog and
                                    // shorter ones in a toast; an empty message shows nothing.
                                    if (message.length > 15) {
                                        val dialog = CommonDialog(it)
                                        dialog.title = "提示"
                                        dialog.setContent(message)
                                        dialog.rightText = "好的，知道了"
                                        dialog.show()
                                    } else {
                                        ToastUtils.show(it, message)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }
}
