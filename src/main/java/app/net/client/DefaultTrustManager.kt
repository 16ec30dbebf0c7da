/*
 * Delegates client and server certificate checks to the platform's default X509 trust manager,
 * which is built lazily on the first check.
 */
package app.net.client

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DefaultTrustManager : X509TrustManager {
    // 交给系统默认的证书校验
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system default trust store.
        factory.init(null as KeyStore?)
        // first() throws if the factory returns no X509TrustManager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(certs, authType)
    }

    override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(certs, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
