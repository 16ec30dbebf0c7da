/*
 * Handles the activity result for request code 2007. On success it stores the returned "result"
 * string as a secure, HTTP-only "TurnRightSession" cookie for the base URL's host, then passes the
 * same string to the TextResultCallback service.
 */
package app.net.client

import android.app.Activity
import android.content.Intent
import com.branelor.basic_core.BaseApp
import app.callback.TextResultCallback
import app.config.AppConfig
import app.cookie.PersistentCookieJar
import app.mvvm.ActivityResultListener
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import router.Router
import java.util.Collections

class RobotVerifyResultHandler : ActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2007) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or extra gives an empty string, which is still saved and
                // forwarded.
                val result = data?.getStringExtra("result") ?: ""
                val cookieStore = PersistentCookieJar.getInstance(BaseApp.context).cookieStore
                synchronized(cookieStore) {
                    // If the configured base URL does not parse, no cookie is saved, but the
                    // callback below still runs.
                    AppConfig.baseUrl.toHttpUrlOrNull()?.apply {
                        cookieStore.saveCookies(this, Collections.singletonList(Cookie.Builder()
                            .name("TurnRightSession")
                            .value(result)
                            .domain(this.host)
                            .path("/")
                            .secure()
                            .httpOnly()
                            .build()))
                    }
                }
                Router.instance.getService(TextResultCallback::class.java).onResult(result)
            }
        }
    }
}
