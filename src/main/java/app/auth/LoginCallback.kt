/*
 * Handles the result of a login request. A response with a present payload counts as success:
 * after a success tip, the token and login data are kept in memory and in preferences, the one-tap
 * login page is closed, the main screen is opened and the login router is told. Any other result,
 * and any request failure, hides the loading indicator and shows a message. The message appears as
 * a dialog when it is longer than 15 characters and as a toast otherwise.
 */
package app.auth

import android.content.Intent
import app.devtools.ui.LoginHolder
import com.blankj.utilcode.util.ActivityUtils
import app.cookie.JsonUtil
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.R
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.LoginBean
import com.branelor.worker.manager.LoginManager
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.router.LoginRouter
import app.mvvm.ResultObserver
import ui.permission.ToastUtils
import app.dialog.CommonDialog
import prefs.AppPreferencesHolder
import router.Router
import app.util.AppUtils

class LoginCallback(private val loginManager: LoginManager) : ResultObserver<Any?>() {
    override fun onSuccess(data: Any?) {
        val payload: CommonPayload<LoginBean>? = data as CommonPayload<LoginBean>?
        if (payload?.payload != null) {
            // 保存登录信息，关闭一键登录页并进入首页
            AppUtils.dismissLoadingWithTip(AppUtils.getString(R.string.login_success)) {
                // The token is set in memory before the main screen is opened, so requests it
                // makes already carry the token through HeaderInterceptor.
                val jwtToken = payload.payload.jwtToken
                LoginHolder.token = jwtToken
                // Saved under the key HeaderInterceptor reads whenever the in-memory token is
                // null, so a later process can reload it.
                AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", jwtToken, false)
                LoginHolder.loginBean = payload.payload
                LoginHolder.loginBean?.let {
                    val loginBeanJson = JsonUtil.gson.toJson(it)
                    AppPreferencesHolder.getInstance().put("KEY_LOGIN_BEAN", loginBeanJson, false)
                } ?: AppPreferencesHolder.getInstance().put("KEY_LOGIN_BEAN", "", false)
                // Both calls throw if authHelper is null.
                loginManager.authHelper!!.quitLoginPage()
                loginManager.authHelper!!.setAuthListener(null)
                loginManager.activity?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                }

                Router.instance.getService(LoginRouter::class.java)
                        .login()

                // The started flag is reset only after the whole success sequence has run.
                loginManager.started = false
            }
        } else {
            AppUtils.hideLoading()
            val msg = AppUtils.getString(R.string._login_failed)
            ActivityUtils.getTopActivity()?.let {
                if (AppUtils.hasText(msg)) {
                    // A 10-character message takes the toast branch; a 20-character one gets a
                    // dialog with a single button.
                    if (msg.length > 15) {
                        CommonDialog(it).apply {
                            title = "提示"
                            setContent(msg)
                            leftText = "好的，知道了"
                        }.show()
                    } else {
                        ToastUtils.show(it, msg)
                    }
                }
            }
        }
    }

    override fun onFailure(bean: BaseErrorBean?) {
        AppUtils.hideLoading()
        // Nothing is shown when the error bean, its error text or the top activity is missing.
        bean?.error?.let { message ->
            ActivityUtils.getTopActivity()?.let { activity ->
                if (AppUtils.hasText(message)) {
                    if (message.length > 15) {
                        CommonDialog(activity).apply {
                            title = "提示"
                            setContent(message)
                            leftText = "好的，知道了"
                        }.show()
                    } else {
                        ToastUtils.show(activity, message)
                    }
                }
            }
        }
    }
}
