/*
 * OkHttp cookie jar that passes request and response cookies straight to one CookieStore, with
 * getInstance lazily creating a single shared jar. Both jar methods lock the jar and the store
 * methods lock the store, so cookie reads and writes never overlap.
 */
package app.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/*
 * Shared cookie jar that hands loading and saving of cookies over to a {@link CookieStore}.
 */
public class PersistentCookieJar implements CookieJar {

    public static PersistentCookieJar instance = null;

    public CookieStore cookieStore;

    public PersistentCookieJar(Context context) {
        if (cookieStore == null) {
            this.cookieStore = new CookieStore(context);
        }

    }

    /**
     * Only the first call uses the context, building the store from it; later calls return the
     * existing jar and ignore their argument.
     */
    public static synchronized PersistentCookieJar getInstance( Context context){
        if (instance == null) {
            instance = new PersistentCookieJar(context);
        }
        return instance;
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.loadCookies(url);
        return cookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookies(url, cookies);

    }


}
