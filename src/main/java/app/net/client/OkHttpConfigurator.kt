/*
 * When invoked on a client builder, sets the app's persistent cookie jar and adds
 * HeaderInterceptor and then RedirectInterceptor as network interceptors, which OkHttp runs in
 * that order.
 */
package app.net.client

import app.cookie.PersistentCookieJar
import app.interceptor.HeaderInterceptor
import app.interceptor.RedirectInterceptor
import com.branelor.worker.application.WorkerApp
import okhttp3.OkHttpClient

class OkHttpConfigurator(val app: WorkerApp) : Function1<OkHttpClient.Builder, Unit> {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.cookieJar(PersistentCookieJar.getInstance(app))
        builder.addNetworkInterceptor(HeaderInterceptor(app))

        builder.addNetworkInterceptor(RedirectInterceptor())
    }
}
