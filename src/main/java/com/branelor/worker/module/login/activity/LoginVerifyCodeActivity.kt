/*
 * Drives the code-entry step of login for the phone number passed in the intent. Setup shows the
 * last digits of the phone in the title and registers observers for the login, send-code and
 * register-captcha results. It then asks for a captcha and sends a login request with the phone
 * each time the code view reports input. A CountDownRunnable built from this activity is posted on
 * the resend text at each resume, and countDownSeconds starts at 60.
 */
package com.branelor.worker.module.login.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import app.config.AppConfig
import app.databinding.LoginVerifyCodeBinding
import app.login.observer.AutoLoginObserver
import app.login.observer.CountDownRunnable
import app.login.observer.CountDownStartObserver
import app.login.observer.VerifyCodeLoginObserver
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.viewmodel.AccountViewModel
import app.util.AppUtils
import ui.permission.ToastUtils

class LoginVerifyCodeActivity : BaseDataBindingActivity<AccountViewModel, LoginVerifyCodeBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.act_login_verify_code
    }

    override fun initData() {
        binding.setHandler(VerifyBackHandler())
    }


    inner class VerifyBackHandler {

        @JvmField
        val activity = this@LoginVerifyCodeActivity

    }

    @JvmField
    var countDownSeconds: Int = 60

    lateinit var countDownRunnable: Runnable
    lateinit var phone: String

    override fun initWithBundle(bundle: Bundle?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The launching intent must carry a "phone" extra, or !! throws here.
        phone = intent.getStringExtra("phone")!!

        // only the last four digits of the phone number are shown
        binding.titleText.text = getString(
            R.string.login_verify_code_title,
            if (AppUtils.hasText(phone)) {
                // Example: "12345678" shows "5678"; a value of four or fewer characters shows
                // whole, and a value AppUtils.hasText rejects shows as empty.
                if (phone.length > 4) {
                    phone.subSequence(phone.length - 4, phone.length).toString()
                } else {
                    phone
                }
            } else {
                ""
            }
        )

        viewModel.liveDataLogin.observe(this, VerifyCodeLoginObserver(this))
        viewModel.liveDataSendSmsCode.observe(this, CountDownStartObserver(this))
        viewModel.liveDataRegisterCaptcha.observe(
            this,
            AutoLoginObserver(this)
        )

        // Runs after the observers are registered, so AutoLoginObserver is already listening when
        // the result arrives.
        requestCaptcha()

        binding.verifyCodeView.inputChangeListener = {

            ToastUtils.show(AppUtils.getString(R.string.login_code_tip))
            viewModel.login(phone, it)

        }
        countDownRunnable = CountDownRunnable(this)
    }

    fun requestCaptcha() {

        // For any other base URL, no captcha request is made.
        if (AppConfig.baseUrl.startsWith("http://env-one.example")) {
            viewModel.getRegisterCaptcha("http://captcha-one.example/captcha/register", phone)
        } else if (AppConfig.baseUrl.startsWith("http://env-two.example")) {
            viewModel.getRegisterCaptcha("http://captcha-two.example/captcha/register", phone)
        }
    }

    override fun onResume() {
        super.onResume()

        // countDownRunnable is assigned at the end of initWithBundle, which must run before this
        // or the lateinit read throws; each resume posts it again.
        binding.resendText.post(countDownRunnable)

    }

}
