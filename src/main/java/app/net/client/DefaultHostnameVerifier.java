/*
 * Hostname verifier that forwards each check to the platform's default HttpsURLConnection
 * verifier, looked up on every call, and returns its result.
 */
package app.net.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

//用于https校验
public final class DefaultHostnameVerifier implements HostnameVerifier{
    /**
     * Holds no state, so one shared instance serves every connection.
     */
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
