/*
 * Save handler for the second resume edit step. On click it validates the form field by field,
 * stops at the first failure with a tip, then copies the resume bean into a request map and
 * submits it through the view model. Checks run in a fixed order: business dictionary, work types,
 * province, then the four tag groups (time limit, work mode, proficiency, settle mode), then the
 * wage field unless settle mode is "discuss". A loading indicator is shown before the request, and
 * ResumeSaveObserver handles the result.
 */
package app.resume.edit.listener

import android.app.Activity
import android.view.View
import app.databinding.ResumeEditTwoBinding
import app.dialog.CommonDialog
import ui.permission.ToastUtils
import com.branelor.worker.R
import app.ui.adapter.MixWorkTagAdapter
import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity
import java.util.HashMap
import app.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils

/**
 * @PackageName: app.resume.edit.listener
 *  保存简历的点击事件
 */
class ResumeSaveClickListener(private val activity: ResumeEditTwoActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // If the business dictionary is not loaded, the click is ignored without any tip.
        if (activity.businessDict == null) {
            return
        }

        // An empty list is treated the same as null.
        if (activity.workTypes == null || activity.workTypes!!.size == 0) {
            // 工种不能为空
            val tips = activity.getString(R.string.myresume_tags_content)
            if (tips != null) {
                showTips(tips)
            }
            return
        }

        if (activity.provinceArea == null) {
            val tips = activity.getString(R.string.myresume_city)
            if (tips != null) {
                showTips(tips)
            }
            return
        }


        // Each tag group is a flow layout whose MixWorkTagAdapter holds the chosen item, and a
        // null selectedBean means nothing has been picked yet.
        if ((((activity.binding) as ResumeEditTwoBinding).timeLimitTagLayout.adapter as MixWorkTagAdapter).selectedBean == null) {
            val tips = activity.getString(R.string.myresume_zhaun_jineng)
            if (tips != null) {
                showTips(tips)
            }
            return
        }


        if ((((activity.binding) as ResumeEditTwoBinding).workModeTagLayout.adapter as MixWorkTagAdapter).selectedBean == null) {
            val tips = activity.getString(R.string.myresume_tejia)
            if (tips != null) {
                showTips(tips)
            }
            return
        }


        if ((((activity.binding) as ResumeEditTwoBinding).proficiencyTagLayout.adapter as MixWorkTagAdapter).selectedBean == null) {
            val tips = activity.getString(R.string.myresume_xingzuo)
            if (tips != null) {
                showTips(tips)
            }
            return
        }

        if ((((activity.binding) as ResumeEditTwoBinding).settleModeTagLayout.adapter as MixWorkTagAdapter).selectedBean == null) {
            val tips = activity.getString(R.string.myresume_edu)
            if (tips != null) {
                showTips(tips)
            }
            return
        } else {
            // 选中项不是 discuss 时校验年限
            if ((((activity.binding) as ResumeEditTwoBinding).settleModeTagLayout.adapter as MixWorkTagAdapter).selectedBean!!.itemCode != "discuss") {

                if (((activity.binding) as ResumeEditTwoBinding).wageEdit.text!!.isEmpty()) {
                    // 工作年限
                    val tips = activity.getString(R.string.myresume_job_year)
                    if (tips != null) {
                        showTips(tips)
                    }
                    return

                    } else {
                    // A non-empty entry that parses to zero, such as "0" or "00", is rejected with
                    // a second tip.
                    if (Integer.parseInt(((activity.binding) as ResumeEditTwoBinding).wageEdit.text.toString()) == 0) {
                        // 工作年限
                        val tips = activity.getString(R.string.myresume_job_year2)
                        if (tips != null) {
                            showTips(tips)
                        }
                        return
                    }
                }
            }
        }

        // This is called before the map is built, and every value below is read from
        // resumeDetailBean rather than from the views.
        activity.fillResumeDetail()
        val updateParam: HashMap<String, Any> = HashMap()
        // resumeId is sent only when present, so a missing id leaves the key out of the request
        // entirely.
        if (activity.resumeDetailBean!!.resumeId != null) {
            updateParam["resumeId"] = activity.resumeDetailBean!!.resumeId
        }
        updateParam["realName"] = activity.resumeDetailBean!!.realName
        updateParam["gender"] = activity.resumeDetailBean!!.gender
        updateParam["staffComposition"] = activity.resumeDetailBean!!.staffComposition
        updateParam["staffCompositionName"] = activity.resumeDetailBean!!.staffCompositionName
        updateParam["teamSize"] = activity.resumeDetailBean!!.teamSize
        updateParam["selfIntroduction"] = activity.resumeDetailBean!!.selfIntroduction
        if (activity.resumeDetailBean!!.pics != null) {
            updateParam["pics"] = activity.resumeDetailBean!!.pics
        }

        // 工种信息上传给后台用
        updateParam["workTypeList"] = activity.workTypes!!

        // 时限
        updateParam["timeLimitCode"] = activity.resumeDetailBean!!.timeLimitCode

        // 打工模式
        updateParam["workModeCode"] = activity.resumeDetailBean!!.workModeCode

        // 经验
        updateParam["proficiencyCode"] = activity.resumeDetailBean!!.proficiencyCode

        // 结算方式
        updateParam["settleModeCode"] = activity.resumeDetailBean!!.settleModeCode
        var salary = 0
        // A null or empty expectedSalary is sent as 0, and otherwise the string is converted, so
        // "3000" becomes 3000.
        if (activity.resumeDetailBean!!.expectedSalary == null || activity.resumeDetailBean!!.expectedSalary!!.isEmpty()) {
            salary = 0
        } else {
            salary = activity.resumeDetailBean!!.expectedSalary.toInt()
        }
        updateParam["expectedSalary"] = salary
        updateParam["province"] = activity.resumeDetailBean!!.province
        updateParam["provinceCode"] = activity.resumeDetailBean!!.provinceCode
        updateParam["city"] = activity.resumeDetailBean!!.city
        updateParam["cityCode"] = activity.resumeDetailBean!!.cityCode

        // 区域可能没有上传
        if (activity.districtArea == null) {
            updateParam["district"] = ""
            updateParam["districtCode"] = 0
        } else {
            updateParam["district"] = activity.districtArea!!.areaName
            updateParam["districtCode"] = activity.districtArea!!.areaCode
        }

        // The loading indicator appears before the request is made, and ResumeSaveObserver
        // receives the save result.
        AppUtils.showLoading()
        activity.viewModel.saveResume(updateParam)
            .observe(activity, ResumeSaveObserver(activity))
    }

    // 长文本用弹窗提示，短文本用 Toast
    private fun showTips(tips: String) {
        // Tips go to the top activity, not necessarily this one, and a blank tip or no top
        // activity shows nothing. For example, a 20-character tip opens a dialog with an
        // acknowledge button and a 6-character one shows a toast.
        val currentActivity: Activity? = ActivityUtils.getTopActivity()
        if (currentActivity != null && AppUtils.hasText(tips)) {
            if (tips.length > 15) {
                val commonDialog = CommonDialog(currentActivity)
                commonDialog.title = "提示"
                commonDialog.setContent(tips)
                commonDialog.leftText = "好的，知道了"
                commonDialog.show()
            } else {
                ToastUtils.show(currentActivity, tips)
            }
        }
    }
}
