/*
 * Stamps every outgoing request with client identification, a timestamp, the app version and the
 * login token as the cookie header, then passes it on down the chain.
 */
package app.interceptor

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import app.devtools.ui.LoginHolder
import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import prefs.AppPreferencesHolder
import java.io.IOException

class HeaderInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val builder = originalRequest.newBuilder()
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Example value: Android;<display>;<brand>;<model>;1080*2340;version:<name>, using the
        // screen size in pixels.
        builder.header(
            "User-Agent",
            "Android;" + Build.DISPLAY + ";" + Build.BRAND + ";" + Build.MODEL + ";" + displayMetrics.widthPixels + "*" + displayMetrics.heightPixels + ";" + "version:" + AppUtils.getAppVersionName()
        )
        builder.header(
            "X-CLIENT-ID", "Android_sf"
        )
        // Read per request, so each call carries its own millisecond time.
        builder.header(
            "X-TIMESTAMP", "" + System.currentTimeMillis()
        )
        builder.header(
            "X-APP-VERSION", AppUtils.getAppVersionName()
        )
        // 内存中没有 token 时从本地存储读取
        if (LoginHolder.token == null) {
            // The default is an empty string, so the token is non-null afterwards. A device with
            // no saved login therefore sends an empty cookie instead of failing on the !! below.
            LoginHolder.token =
                AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
        }
        builder.header(
            "cookie", LoginHolder.token!!
        )
        return chain.proceed(builder.build())
    }
}
