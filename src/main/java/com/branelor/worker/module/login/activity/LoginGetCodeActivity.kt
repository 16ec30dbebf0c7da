/*
 * Drives the phone-entry login screen. It builds the agreement tip with two clickable links,
 * enables the get-code and clear buttons while the phone field has text, and observes the
 * send-code result with LoginGetCodeResultObserver. GetCodeClickHandler is handed to the layout
 * binding and carries two hidden tap-run gestures. Each gesture keeps its state in the tapped
 * view's tag as a "millis,count" string. One gesture toggles the KEY_AUTO_LOGIN_WITH_CODE
 * preference, but only when the base URL matches one of two hosts; the other opens DevUrlDialog.
 * finish() clears LoginManager's started flag when loginPageClosed is set.
 */
package com.branelor.worker.module.login.activity

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import ui.permission.ToastUtils
import app.config.AppConfig
import app.databinding.LoginGetCodeBinding
import app.devtools.ui.DevUrlDialog
import app.login.observer.ClickSpan
import app.login.observer.LoginGetCodeResultObserver
import com.blankj.utilcode.util.SpanUtils
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.manager.LoginManager
import com.branelor.worker.module.webview.ServiceProtocolWebViewActivity
import com.branelor.worker.viewmodel.AccountViewModel
import prefs.AppPreferencesHolder

class LoginGetCodeActivity : BaseDataBindingActivity<AccountViewModel, LoginGetCodeBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }


    override fun getLayoutId(): Int {
        return R.layout.act_login_get_code
    }

    override fun initData() {
        binding.setHandler(GetCodeClickHandler())
    }

    inner class GetCodeClickHandler {

        @JvmField
        val activity = this@LoginGetCodeActivity

        fun autoLoginWithCode(v: View) {

            if (AppConfig.baseUrl.startsWith("http://env-one.example")
                || AppConfig.baseUrl.startsWith("http://env-two.example")
            ) {
                // The tag holds "millis,count" from the previous tap; when there is no tag yet,
                // lastClickTime is null and count is 0.
                val lastClickTime: Long? = v.tag?.let {
                    return@let (v.tag as String).split(",")[0].toLong()
                }

                val count: Int = v.tag?.let {
                    return@let (v.tag as String).split(",")[1].toInt()
                } ?: 0

                // A tap within 500 ms of the previous one adds to the count; otherwise the count
                // restarts at 1. The toggle fires on the tap that reads count 5, which is the
                // sixth tap in a quick run. Later taps in the same run read 6, 7 and so on, so
                // they don't toggle again until a pause resets the count.
                if (lastClickTime != null && System.currentTimeMillis() - lastClickTime < 500) {

                    // five quick taps toggle the automatic code login
                    if (count == 5) {
                        val sharedPreferences: SharedPreferences =
                            AppPreferencesHolder.getInstance().sharedPreferences
                        // Reads the current value, which defaults to false, and writes the
                        // opposite with apply(), which persists asynchronously; the toast reports
                        // the new state.
                        if (sharedPreferences.getBoolean("KEY_AUTO_LOGIN_WITH_CODE", false)) {
                            ToastUtils.show("已关闭开发or测试环境短信自动登录")
                            sharedPreferences.edit()
                                .putBoolean("KEY_AUTO_LOGIN_WITH_CODE", false)
                                .apply()
                        } else {
                            ToastUtils.show("已开启开发or测试环境短信自动登录")
                            sharedPreferences.edit()
                                .putBoolean("KEY_AUTO_LOGIN_WITH_CODE", true)
                                .apply()
                        }
                    }
                    v.tag = "${System.currentTimeMillis()},${count + 1}"
                } else {
                    v.tag = "${System.currentTimeMillis()},1"
                }
            }
        }

        /**
         * Uses the same tap-run counting as autoLoginWithCode but has no base URL check. The
         * dialog opens on the tap that reads count 10, which is the eleventh tap. For example,
         * taps at 0, 300, 600 and so on up to 3000 ms open it on the last one.
         */
        fun setDevConfig(v: View) {
            val lastClickTime: Long? = v.tag?.let {
                return@let (v.tag as String).split(",")[0].toLong()
            }
            val count: Int = v.tag?.let {
                return@let (v.tag as String).split(",")[1].toInt()
            } ?: 0

            if (lastClickTime != null && System.currentTimeMillis() - lastClickTime < 500) {
                if (count == 10) {
                    DevUrlDialog(this@LoginGetCodeActivity).show()
                }
                v.tag = "${System.currentTimeMillis()},${count + 1}"
            } else {
                v.tag = "${System.currentTimeMillis()},1"
            }
        }
    }

    override fun initWithBundle(bundle: Bundle?) {

        // The light status bar flag exists from API 23 on; together with the layout fullscreen
        // flag it lets content draw behind a status bar that shows dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // A transparent highlight keeps the tapped link spans from flashing a colored background.
        binding.tipText.setHighlightColor(
            ContextCompat.getColor(
                this,
                android.R.color.transparent
            )
        )
        // The tip is built from four segments in order: the tip text, the user agreement link, a
        // joining text, and the privacy policy link. Each link opens
        // ServiceProtocolWebViewActivity with its URL from AppConfig and a string resource.
        val tipSpans: SpanUtils = SpanUtils.with(binding.tipText)
        tipSpans.append(getString(R.string.text_groups_code_tip))
        tipSpans.append(getString(R.string.text_user_agreement))
            .setClickSpan(
                ClickSpan(
                    {
                        ServiceProtocolWebViewActivity.start(
                            this,
                            AppConfig.serviceProtocolUrl,
                            getString(R.string.agreement_url)
                        )
                    },
                    this
                )
            )
        tipSpans.append(getString(R.string.text_groups_and))
        tipSpans.append(getString(R.string.text_privacy_policy)).setClickSpan(
            ClickSpan(
                {
                    ServiceProtocolWebViewActivity.start(
                        this,
                        AppConfig.privacyPolicyUrl,
                        getString(R.string.policy_url)
                    )
                },
                this
            )
        )
        // Nothing shows until create() builds the styled text and sets it on tipText.
        tipSpans.create()

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text disables the get-code button and hides the clear button; a null Editable
            // changes neither.
            override fun afterTextChanged(s: Editable?) {

                s?.let {
                    binding.getCodeButton.isEnabled = it.isNotEmpty()

                    val hasPhone: Boolean = it.isNotEmpty()
                    binding.clearPhoneButton.visibility = if (hasPhone) View.VISIBLE else View.GONE
                }

            }
        })

        //发送验证码结果回调
        viewModel.liveDataSendSmsCode.observe(this, LoginGetCodeResultObserver(this))

    }

    /**
     * super.finish() runs first; the flag is reset only when loginPageClosed is already true.
     */
    override fun finish() {
        super.finish()

        val loginManager = LoginManager.instance
        if (loginManager.loginPageClosed) {
            loginManager.started = false
        }
    }

}
