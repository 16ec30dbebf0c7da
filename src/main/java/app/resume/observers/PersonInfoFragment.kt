/*
 * Shows the signed-in user's avatar, nickname, phone, record counts and resume status, or a
 * signed-out placeholder. Each time the fragment becomes visible, onVisible resolves the login
 * token. It then either subscribes PersonInfoObserver and ResumeStatusObserver to the view model,
 * or clears personInfo and renders the empty state directly. showPersonInfo draws only from the
 * personInfo field, so that field must be set before it is called. ResumeEntryClickHandler is
 * bound into the layout in setupViews and uses the same token check and personInfo to choose which
 * resume screen to open.
 */
package app.resume.observers

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.databinding.FragMyCenterBinding
import app.devtools.ui.AppSpanStyle
import app.devtools.ui.LoginHolder
import app.image.RoundCornerTransform
import app.ui.base.ViewBindingFragment
import com.bumptech.glide.Glide
import com.branelor.worker.R
import com.branelor.worker.bean.PersonInfoBean
import com.branelor.worker.bean.ResumeStatusBean
import com.branelor.worker.manager.LoginManager
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity
import com.branelor.worker.router.LoginRouter
import com.branelor.worker.viewmodel.PersonInfoViewModel
import app.util.AppUtils
import com.scwang.smart.refresh.layout.util.SmartUtil
import prefs.AppPreferencesHolder

/**
 * 个人信息
 */
class PersonInfoFragment : ViewBindingFragment<PersonInfoViewModel, FragMyCenterBinding>(), LoginRouter {

    /**
     * Profile read by showPersonInfo and onResumeClick; null makes showPersonInfo draw the
     * signed-out placeholder and makes onResumeClick do nothing.
     */
    @JvmField
    var personInfo: PersonInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_my_center
    }

    override fun setupViews() {
        binding.clickHandler = ResumeEntryClickHandler()
    }

    override fun onVisible() {
        // 内容延伸到状态栏下，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The token is read from preferences only while LoginHolder holds none; a missing key
        // yields an empty string, which counts as signed out.
        if (LoginHolder.token == null) {
            LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
        }
        if (LoginHolder.token!!.isNotEmpty()) {
            viewModel.getPersonInfo().observe(this, PersonInfoObserver(this))
            viewModel.getResumeStatus().observe(this, ResumeStatusObserver(this))
        } else {
            // Signed out: clear the cached profile first so showPersonInfo takes its placeholder
            // branch, and pass null so the resume views show the same state as a missing status.
            personInfo = null
            showPersonInfo()
            updateResumeStatus(null)
        }
    }

    /**
     * 是否登录
     */
    fun checkLogin(): Boolean {
        // Returns true when a non-empty token exists; otherwise starts the login screen through
        // LoginManager and returns false, so callers simply stop.
        if (LoginHolder.token == null) {
            LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
        }
        return if (LoginHolder.token!!.isNotEmpty()) {
            true
        } else {
            LoginManager.instance.start(requireActivity(), false)
            false
        }
    }

    fun showPersonInfo() {
        personInfo?.let { bean ->
            val url: Any? = if (AppUtils.hasText(bean.avatarUrl)) {
                bean.avatarUrl
            } else {
                R.mipmap.icon_default_avatar
            }
            // 设置要加载的头像来源
            val request = Glide.with(this).asDrawable()
            request.load(url)
            request.centerCrop().transform(RoundCornerTransform(SmartUtil.dp2px(31.0f)))
                .placeholder(R.mipmap.icon_default_avatar).into(binding.avatarImage)
            AppUtils.setSafeText(binding.nicknameText, bean.nickname)
            AppUtils.setSafeText(binding.phoneText, bean.phoneNumber)
            binding.phoneText.visibility = View.VISIBLE
            // The no-resume hint appears only when hasResume is exactly false; a null value hides
            // it.
            binding.noResumeText.visibility = if (false == bean.hasResume) View.VISIBLE else View.GONE
            // A blank registration record is written back into the bean as "0", so the label shows
            // 0 instead of an empty count.
            if (!AppUtils.hasText(bean.registrationRecord)) {
                bean.registrationRecord = "0"
            }
            binding.enrollRecordText.text = AppSpanStyle.colorDigits(
                getString(R.string.resume_record, bean.registrationRecord),
                R.color.colorNewPrimary
            )
            binding.reportRecordText.text = AppSpanStyle.colorDigits(
                getString(R.string.report_record, bean.reportCount),
                R.color.colorNewPrimary
            )
            binding.newVersionText.visibility = if (bean.hasNewVersion!!) View.VISIBLE else View.GONE
            val phoneNumber = bean.phoneNumber
            // The phone number is saved under USER_PHONE each time the profile is drawn.
            AppPreferencesHolder.getInstance().put("USER_PHONE", phoneNumber!!, false)
        } ?: run {
            // Signed-out placeholder: default avatar with the same 31 dp rounding, the no_login
            // nickname, hidden phone and hint, and both counts formatted with "0".
            Glide.with(this).load(R.mipmap.icon_default_avatar).centerCrop()
                .transform(RoundCornerTransform(SmartUtil.dp2px(31.0f))).into(binding.avatarImage)
            binding.nicknameText.setText(R.string.no_login)
            binding.phoneText.visibility = View.GONE
            binding.noResumeText.visibility = View.GONE
            binding.enrollRecordText.text = AppSpanStyle.colorDigits(
                getString(R.string.resume_record, "0"),
                R.color.colorNewPrimary
            )
            binding.reportRecordText.text = AppSpanStyle.colorDigits(
                getString(R.string.report_record, "0"),
                R.color.colorNewPrimary
            )
            binding.newVersionText.visibility = View.GONE
        }
    }

    /**
     * Both LoginRouter callbacks are empty here; the screen catches up on the next onVisible,
     * which re-reads the token.
     */
    override fun login() {
    }

    override fun logout() {
    }

    /**
     * 简历入口
     */
    inner class ResumeEntryClickHandler {

        @JvmField
        val fragment: PersonInfoFragment = this@PersonInfoFragment

        /**
         * Only acts when signed in and a profile is loaded: hasResume true opens
         * ResumeDisplayActivity, while false or null opens ResumeEditOneActivity.
         */
        fun onResumeClick() {
            if (checkLogin()) {
                personInfo?.let { bean ->
                    if (bean.hasResume == true) {
                        startActivity(Intent(context, ResumeDisplayActivity::class.java))
                    } else {
                        startActivity(Intent(context, ResumeEditOneActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateResumeStatus(bean: ResumeStatusBean?) {
        when {
            // A missing bean or payload shows the same published icon and texts as the final
            // branch; the payload is dereferenced below only after this check.
            bean == null || bean.payload == null -> {
                binding.resumeStatusIcon.setImageResource(R.mipmap.resume_published)
                binding.resumePublishText.text = getString(R.string.resume_publish)
                binding.resumeStatusText.text = getString(R.string.resume_not_publish)
            }
            "200" == bean.payload!!.resumeStatus -> {
                binding.resumeStatusIcon.setImageResource(R.mipmap.resume_unpublished)
                binding.resumePublishText.text = getString(R.string.resume_unpublish)
                binding.resumeStatusText.text = getString(R.string.resume_not_examined)
            }
            else -> {
                binding.resumeStatusIcon.setImageResource(R.mipmap.resume_published)
                binding.resumePublishText.text = getString(R.string.resume_publish)
                binding.resumeStatusText.text = getString(R.string.resume_not_publish)
            }
        }
    }
}
