/*
 * Second step of resume editing: it loads an in-progress ResumeDetailBean from preferences,
 * collects work types and an area from other screens through onActivityResult, and reads tag
 * choices and a wage from the layout. fillResumeDetail copies those selections into the bean, and
 * onPause runs it and then writes the bean back as JSON under the same phone-based key it was read
 * from. initWithBundle must load the bean before onPause or fillResumeDetail run, since both
 * dereference it with !!.
 */
package com.branelor.worker.module.resume.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.databinding.ResumeEditTwoBinding
import app.resume.edit.listener.PlaceClickListener
import app.resume.edit.listener.ResumeEditDictObserver
import app.resume.edit.listener.ResumeSaveClickListener
import app.resume.edit.listener.WorkTypeClickListener
import app.main.worker.util.ViewDecorator
import app.cookie.JsonUtil

import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import app.ui.adapter.MixWorkTagAdapter
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.bean.ResumeDetailBean
import com.branelor.worker.bean.WorkTypeUploadBean
import com.branelor.worker.bean.WorkerBusinessDictBean
import com.branelor.worker.viewmodel.ResumeEditViewModel
import prefs.AppPreferencesHolder

/**
 * 简历编辑Two界面
 */
class ResumeEditTwoActivity : BaseDataBindingActivity<ResumeEditViewModel, ResumeEditTwoBinding>() {

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    // 简历详情信息
    @JvmField
    var resumeDetailBean: ResumeDetailBean? = null
    // 业务字典信息
    @JvmField
    var businessDict: WorkerBusinessDictBean? = null
    // 工作省份信息
    @JvmField
    var provinceArea : AreaBean.Payload? = null
    // 工作城市信息
    @JvmField
    var cityArea: AreaBean.Payload? = null
    // 工作地区信息
    @JvmField
    var districtArea: AreaBean.Payload? = null
    /**
     * Replaced wholesale by each work-type result (request 2); fillResumeDetail rebuilds the
     * resume's work type list from it, so an empty list yields an empty list in the bean.
     */
    @JvmField
    var workTypes: ArrayList<WorkTypeUploadBean> = ArrayList()

    //逻辑数据初始化
    override fun initData() {
        // Binds the view model to the layout's data-binding variable.
        binding.setViewModel(viewModel)
    }

    //条件填充
    fun fillResumeDetail(){
        // Until the dictionary is available nothing is copied, and onPause still saves the bean
        // exactly as it was loaded.
        if (businessDict == null){
            return
        }


        // 将已选工种转换为简历中的工种列表
        resumeDetailBean!!.workTypeList = ArrayList()
        for (workType in workTypes) {
            val ancestorIdList = workType.categoryAncestorIds
            val ancestorIds = ArrayList<String>()
            // Numeric ancestor ids become strings, e.g. [1, 12] becomes ["1", "12"].
            for (ancestorId in ancestorIdList) {
                ancestorIds.add(ancestorId.toString())
            }


            // Arguments are name, category id, type id and ancestor ids, with both ids
            // stringified.
            resumeDetailBean!!.workTypeList.add(ResumeDetailBean.ResumeWorkTypeBean(
                    workType.name,
                    workType.workCategoryId.toString(),
                    workType.workTypeId.toString(),
                    ancestorIds
            ))
        }

        // Province and city are written only when a pick exists; otherwise the bean keeps the
        // values it was loaded with.
        val areaProvince = provinceArea
        areaProvince?.let {
            resumeDetailBean!!.provinceCode = areaProvince.areaCode
            resumeDetailBean!!.province = areaProvince.areaName

        }
        val areaCity = cityArea
        areaCity?.let {
            resumeDetailBean!!.cityCode = areaCity.areaCode
            resumeDetailBean!!.city = areaCity.areaName
        }

            // Unlike province and city, district is always written: with no district the code
            // becomes "0" and the name empty, which clears any district loaded earlier.
            if (districtArea != null) {
                resumeDetailBean!!.districtCode = districtArea!!.areaCode
                resumeDetailBean!!.district = districtArea!!.areaName
            } else {
                resumeDetailBean!!.districtCode = "0"
                resumeDetailBean!!.district = ""
            }




        // Each tag layout's adapter is cast to MixWorkTagAdapter; when nothing is selected the
        // bean's existing code is left unchanged.
        val timeLimitAdapter = binding.timeLimitTagLayout.adapter as MixWorkTagAdapter
        val timeLimitBean = timeLimitAdapter.selectedBean
        if (timeLimitBean != null) {
            resumeDetailBean!!.timeLimitCode = timeLimitBean.itemCode
        }

        val workModeAdapter = binding.workModeTagLayout.adapter as MixWorkTagAdapter
        val workModeBean = workModeAdapter.selectedBean
        if (workModeBean != null) {
            resumeDetailBean!!.workModeCode = workModeBean.itemCode
        }

        val proficiencyAdapter = binding.proficiencyTagLayout.adapter as MixWorkTagAdapter
        val proficiencyBean = proficiencyAdapter.selectedBean
        if (proficiencyBean != null) {
            resumeDetailBean!!.proficiencyCode = proficiencyBean.itemCode
        }

        val settleModeAdapter = binding.settleModeTagLayout.adapter as MixWorkTagAdapter
        val settleModeBean = settleModeAdapter.selectedBean
        if (settleModeBean != null) {
            resumeDetailBean!!.settleModeCode = settleModeBean.itemCode
        }

        // Null or empty text stores "0"; otherwise the raw text is stored, e.g. "800".
        if (binding.wageEdit.text?.isNotEmpty() != true) {
            resumeDetailBean!!.expectedSalary = "0"
        } else {
            resumeDetailBean!!.expectedSalary = binding.wageEdit.text.toString()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Request 3 returns an area pick and request 2 returns a work type list; results that are
        // not RESULT_OK or carry no data are ignored.
        when(requestCode){
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {

                        // Both "province" and "city" extras are expected; "district" is optional.
                        provinceArea = data.getSerializableExtra("province") as AreaBean.Payload

                        cityArea = data.getSerializableExtra("city") as AreaBean.Payload

                        // Label is the city name, plus "-" and the district name when one is
                        // returned, e.g. "CityA-DistrictB".
                        var placeName = StringBuilder()
                        placeName.append(cityArea!!.areaName)
                        if (data.hasExtra("district")) {
                            districtArea = data.getSerializableExtra("district") as AreaBean.Payload
                            placeName.append("-").append(districtArea!!.areaName)
                        } else if (districtArea != null) {
                            districtArea = null
                        }
                        binding.areaText.text = placeName
                    }
                }
            }

            2 -> {

                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra("result")) {
                            // Only an ArrayList payload is accepted, and its elements are taken as
                            // WorkTypeUploadBean without a check.
                            if (data.getSerializableExtra("result") is ArrayList<*>) {
                                workTypes = data.getSerializableExtra("result") as ArrayList<WorkTypeUploadBean>
                                val workTypeNames = StringBuilder()
                                // Names are joined with "/" and no trailing separator, e.g. [A, B,
                                // C] gives "A/B/C".
                                for (i in workTypes.indices) {
                                    if (i == workTypes.size - 1) {
                                        workTypeNames.append(workTypes[i].name)
                                    } else {
                                        workTypeNames.append(workTypes[i].name)
                                        workTypeNames.append("/")
                                    }
                                }

                                binding.workTypeText.text = workTypeNames

                            }
                        }
                    }
                }
            }
        }


        // The superclass is called after local handling, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onPause() {
        super.onPause()
        // Current choices are copied into the bean before it is serialized, so the saved JSON
        // reflects on-screen edits.
        fillResumeDetail()
        // 缓存当前编辑到本地
        val phone = AppPreferencesHolder.getInstance().sharedPreferences.getString("USER_PHONE", "")
        // Uses the same "EDITING_RESUME" + phone key that initWithBundle reads, so reopening the
        // screen restores this draft.
        AppPreferencesHolder.getInstance().put("EDITING_RESUME" + phone, JsonUtil.gson.toJson(resumeDetailBean!!), false)
    }

    // 初始化界面
    override fun initWithBundle(bundle: Bundle?) {
        // On API 23 and later the layout extends under the status bar and the status bar uses dark
        // icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The title depends on the create-mode flag held by ResumeEditOneActivity.
        binding.actionBar.titleTextView.setText(if (ResumeEditOneActivity.isCreateMode) R.string.title_resume_create else R.string.title_resume_edit)
        val phone = AppPreferencesHolder.getInstance().sharedPreferences.getString("USER_PHONE", "")
        val editData = AppPreferencesHolder.getInstance().getString("EDITING_RESUME" + phone, "")
        // The draft is the JSON stored under the phone-based key that onPause also writes.
        resumeDetailBean = JsonUtil.fromJson(editData, ResumeDetailBean::class.java)
        // Four dictionary codes are requested together; the observer receives this activity to act
        // on the result.
        val codes = arrayListOf("worker_resume_time_limit", "worker_resume_work_mode",
                "worker_resume_proficiency", "worker_resume_settle_mode")

        viewModel.getBusinessDict(codes).observe(this, ResumeEditDictObserver(this))


        ViewDecorator.decorate(binding.workTypeLabel)
        ViewDecorator.decorate(binding.areaLabel)
        ViewDecorator.decorate(binding.timeLimitLabel)
        ViewDecorator.decorate(binding.workModeLabel)
        ViewDecorator.decorate(binding.proficiencyLabel)
        ViewDecorator.decorate(binding.settleModeLabel)
        ViewDecorator.decorate(binding.changeSalaryLayout)

        // The click listeners receive this activity; area and work type results come back through
        // onActivityResult.
        binding.workTypeText.setOnClickListener(WorkTypeClickListener(this))

        binding.areaText.setOnClickListener(PlaceClickListener(this))

        binding.scrollView.requestFocusView(binding.wageEdit)
        // 过滤输入文本
        binding.wageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Strips leading zeros: "007" parses to 7, and since "7" is shorter than the text, the
            // field is reset to "7" with the cursor at its end; the setText call re-enters this
            // watcher, but the lengths then match, so it stops.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        val number = Integer.toString(s.toString().toInt())
                        if (number.length != s.length) {
                            binding.wageEdit.setText(number)
                            binding.wageEdit.setSelection(number.length)
                        }
                    }
                }
            }
        })

        // The save listener receives this activity to handle the save click.
        binding.saveText.setOnClickListener(ResumeSaveClickListener(this))

    }

    override fun getLayoutId(): Int {
        // Layout inflated by the base data-binding activity.
        return R.layout.act_resume_edit_two
    }

}
