/*
 * Callback run after a successful verification-code login. It stores the JWT token and the login
 * payload both in the in-memory LoginHolder and in AppPreferencesHolder. It then opens
 * MainActivity, finishes the verify screen, tears down LoginManager and notifies the LoginRouter
 * service.
 */
package app.login.observer

import android.content.Intent
import app.mvvm.ApiResult
import app.devtools.ui.LoginHolder
import app.cookie.JsonUtil
import com.branelor.worker.bean.CommonPayload
import com.branelor.worker.bean.LoginBean
import com.branelor.worker.manager.LoginManager
import com.branelor.worker.module.home.activity.MainActivity
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity
import com.branelor.worker.router.LoginRouter
import prefs.AppPreferencesHolder
import router.Router

/**
 * @PackageName: app.login.observer
 * @Description: 登录成功
 */
class LoginSuccessAction(
    private val response: ApiResult<CommonPayload<LoginBean>>,
    private val activity: LoginVerifyCodeActivity
) :
    () -> Unit {
    override fun invoke() {
        LoginHolder.token = response.data.payload.jwtToken
        AppPreferencesHolder.getInstance()
            .put("KEY_USER_TOKEN", response.data.payload.jwtToken, false)
        LoginHolder.loginBean = response.data.payload
        // A non-null payload is saved as Gson JSON under KEY_LOGIN_BEAN, and a null payload is
        // saved as an empty string instead.
        if (response.data.payload != null) {
            AppPreferencesHolder.getInstance().put(
                "KEY_LOGIN_BEAN",
                JsonUtil.gson.toJson(response.data.payload),
                false
            )
        } else {
            AppPreferencesHolder.getInstance().put("KEY_LOGIN_BEAN", "", false)
        }

        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        // LoginManager is torn down only after the activity has been told to finish, and the
        // router's login() hook runs last.
        LoginManager.instance.onDestroy()
        Router.instance.getService(LoginRouter::class.java).login()
    }
}
