/*
 * Watches every response for login loss and server errors after the request has gone through. A
 * 401, or a 302 whose Location points to the login page, clears the stored login and reopens the
 * login flow on the main thread. For 403, 409 and 503, the body is read as text and parsed as an
 * error bean. For 503, its message, or the offline text when the body is empty, is shown to the
 * user. Every response is returned to the caller, and it is rebuilt when its body was read.
 */
package app.interceptor

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.devtools.ui.LoginHolder
import com.blankj.utilcode.util.ActivityUtils
import app.cookie.JsonUtil
import com.branelor.basic_core.bean.BaseErrorBean
import com.branelor.worker.R
import com.branelor.worker.application.WorkerApp
import com.branelor.worker.manager.LoginManager
import com.branelor.worker.router.LoginRouter
import ui.permission.ToastUtils
import app.dialog.CommonDialog
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import prefs.AppPreferencesHolder
import router.Router

class RedirectInterceptor : Interceptor {

    // 清除登录信息并重新打开登录页
    fun jumpLogin() {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && activity is FragmentActivity) {
            // Runs on the main thread because intercept is called on OkHttp's network thread and
            // LoginManager.start works with the activity.
            GlobalScope.launch(Dispatchers.Main) {
                // The token and login data are emptied in memory and in storage before logout and
                // restart. HeaderInterceptor then sends an empty cookie instead of reloading the
                // old token, because the token is empty rather than null.
                LoginHolder.token = ""
                LoginHolder.loginBean = null
                AppPreferencesHolder.getInstance().put("KEY_USER_TOKEN", "", false)
                AppPreferencesHolder.getInstance().put("KEY_LOGIN_BEAN", "", false)
                Router.instance.getService(LoginRouter::class.java).logout()
                LoginManager.instance.start(activity, false)

            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // 这个chain里面包含了request和response，所以你要什么都可以从这里拿
        val request = chain.request()
        // The request is sent first; every branch below only inspects the returned response.
        val response = chain.proceed(request)

        when (response.code) {
            401 -> jumpLogin()
            302 -> {
                val location = response.header("Location")
                // A 302 to any other location passes through untouched.
                if (location != null && !TextUtils.isEmpty(location)) {
                    // Only a Location containing the login path counts as a login redirect.
                    if (location.contains("Account/Login")) {
                        jumpLogin()
                    }
                }
            }
            403 -> {
                response.body?.let {
                    // string() consumes the body, so the text kept here is used to rebuild the
                    // response below. Returning the original would leave the caller an already
                    // consumed body.
                    val responseBody = it.string()
                    val error =
                        JsonUtil.fromJson(responseBody, BaseErrorBean::class.java)
                    error?.let {
                        TextUtils.equals(it.code, "1006")
                    }
                    // The content type of the original body is carried over to the rebuilt one.
                    return response.newBuilder()
                        .body(responseBody.toResponseBody(it.contentType())).build()

                }
            }
            409 -> {
                response.body?.let {
                    // Same read-and-rebuild as in the 403 branch.
                    val responseBody = it.string()
                    val error =
                        JsonUtil.fromJson(responseBody, BaseErrorBean::class.java)
                    error?.let {
                        if (TextUtils.equals(it.code, "1200")) {
                            ActivityUtils.getTopActivity()
                        }
                    }
                    return response.newBuilder()
                        .body(responseBody.toResponseBody(it.contentType())).build()
                }
            }
            426 -> {
                WorkerApp.context
            }
            503 -> {
                // When the 503 has no body at all, nothing is shown and the original response is
                // returned.
                response.body?.let {
                    val responseBody = it.string()
                    // An empty body leads to the offline message instead of a parsed error.
                    if (!TextUtils.isEmpty(responseBody)) {
                        val error =
                            JsonUtil.fromJson(responseBody, BaseErrorBean::class.java)
                        // Nothing is shown when the body does not parse, has no error text, or no
                        // activity is on top.
                        error?.error?.let { message ->
                            ActivityUtils.getTopActivity()?.let { activity ->
                                if (AppUtils.hasText(message)) {
                                    // Same 15-character rule as LoginCallback: 16 or more
                                    // characters get a dialog, shorter text a toast.
                                    if (message.length > 15) {
                                        // On the main thread: this runs on OkHttp's worker.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            CommonDialog(activity).apply {
                                                title = "提示"
                                                setContent(message)
                                                leftText = "好的，知道了"
                                            }.show()
                                        }
                                    } else {
                                        ToastUtils.show(activity, message)
                                    }
                                }
                            }
                        }
                    } else {
                        // Comes from the app's string resources, so it needs no response data.
                        val offlineMessage = WorkerApp.context.getString(R.string.error_offline)
                        offlineMessage?.let { message ->
                            ActivityUtils.getTopActivity()?.let { activity ->
                                if (AppUtils.hasText(message)) {
                                    if (message.length > 15) {
                                        // On the main thread: this runs on OkHttp's worker.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            CommonDialog(activity).apply {
                                                title = "提示"
                                                setContent(message)
                                                leftText = "好的，知道了"
                                            }.show()
                                        }
                                    } else {
                                        ToastUtils.show(activity, message)
                                    }
                                }
                            }
                        }
                    }
                    // The body was consumed by string(), so it is rebuilt from the text as above.
                    return response.newBuilder()
                        .body(responseBody.toResponseBody(it.contentType())).build()
                }
            }
        }
        return response
    }
}
