/*
 * Keeps HTTP cookies in memory, grouped by request host, and mirrors them into a private
 * SharedPreferences file so they survive restarts. Each host has a preference entry holding a
 * comma-separated list of cookie keys. Each key has its own entry under the cookie_ prefix holding
 * the encoded cookie. The constructor rebuilds the map from these entries, and persistCookie and
 * removeCookie rewrite them after every change. saveCookies also pushes each received cookie into
 * the web view CookieManager and into a second preferences file keyed by cookie name.
 */
package app.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.branelor.basic_http.utils.SerializableCookie;
import com.tencent.smtt.sdk.CookieManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore {

    public final SharedPreferences prefs;
    public Context context;


    /**
     * Maps each host to a map from cookie key to cookie; the inner maps are concurrent, so
     * loadCookies can drop expired entries while iterating over their values.
     */
    public final Map<String, ConcurrentHashMap<String, Cookie>> cookies;

    public CookieStore(Context context) {
        super();
        this.context = context;
        prefs = context.getSharedPreferences("qbdz_cookie", Context.MODE_PRIVATE);

        // Load any previously stored cookies into the store
        cookies = new HashMap<>();

        final Map<String, ?> prefsMap = prefs.getAll();
        for (final Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Entries without the prefix are host key lists; the prefixed entries are read only
            // through the names listed in them.
            if ((entry.getValue() != null) && !entry.getKey().startsWith(COOKIE_NAME_PREFIX)) {
                final String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
                for (final String name : cookieNames) {
                    final String encodedCookie = prefs.getString(COOKIE_NAME_PREFIX + name, null);
                    if (encodedCookie != null) {
                        final Cookie decodedCookie = SerializableCookie.decodeCookie(encodedCookie);
                        if (decodedCookie != null) {
                            // A host map is created only once one of its cookies decodes, so a
                            // host whose entries all fail to decode stays absent.
                            if (!cookies.containsKey(entry.getKey())) {
                                cookies.put(entry.getKey(), new ConcurrentHashMap<>());
                            }
                            cookies.get(entry.getKey()).put(name, decodedCookie);
                        }
                    }
                }
            }
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl uri) {
        List<Cookie> ret = new ArrayList<>();
        // Returns only cookies stored under the exact request host; expired ones are removed from
        // memory and preferences along the way.
        if (cookies.containsKey(uri.host())) {
            Collection<Cookie> cookies = this.cookies.get(uri.host()).values();
            for (Cookie cookie : cookies) {
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    removeCookie(uri, cookie);
                } else {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }


    /**
     * Returns false when the host or the cookie key is unknown; otherwise it drops the cookie and
     * rewrites the host's key list, which may become empty.
     */
    public synchronized boolean removeCookie(HttpUrl cookieUrl, Cookie cookie) {
        if (!cookies.containsKey(cookieUrl.host())) {
            return false;
        }
        String key = cookieKey(cookie);
        if (!cookies.get(cookieUrl.host()).containsKey(key)) {
            return false;
        }
        cookies.get(cookieUrl.host()).remove(key);
        SharedPreferences.Editor prefsWriter = prefs.edit();
        if (prefs.contains(COOKIE_NAME_PREFIX + key)) {
            prefsWriter.remove(COOKIE_NAME_PREFIX + key);
        }
        prefsWriter.putString(cookieUrl.host(), TextUtils.join(",", cookies.get(cookieUrl.host()).keySet()));
        prefsWriter.apply();
        return true;
    }

    /**
     * Stores every cookie first, then copies each one, expired or not, to the web view cookie
     * manager under its domain and to the second preferences file, where a later cookie with the
     * same name overwrites an earlier one.
     */
    public synchronized void saveCookies(HttpUrl uri, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {

            addCookie(uri, cookie);

        }

        //cookie同步到客户端
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(cookie.domain(), cookie.toString());
            SharedPreferences.Editor editor = context.getSharedPreferences("esai_cookie", Context.MODE_PRIVATE).edit();
            editor.putString(cookie.name(), cookie.toString());
            editor.apply();
        }
        cookieManager.flush();
    }

    public synchronized void addCookie(HttpUrl uri, Cookie cookie) {
        // The host map is created before the expiry check, so persistCookie always finds it.
        if (!cookies.containsKey(uri.host())) {
            cookies.put(uri.host(), new ConcurrentHashMap<>());
        }
        // An already expired cookie from a response deletes any stored cookie with the same key
        // instead of being saved.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            removeCookie(uri, cookie);
        } else {
            persistCookie(uri, cookie, cookieKey(cookie));
        }
    }

    public final void persistCookie(HttpUrl cookieUrl, Cookie cookie, String key) {
        cookies.get(cookieUrl.host()).put(key, cookie);
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.putString(cookieUrl.host(), TextUtils.join(",", cookies.get(cookieUrl.host()).keySet()));
        prefsWriter.putString(COOKIE_NAME_PREFIX + key, SerializableCookie.encodeCookie(cookieUrl.host(), cookie));
        prefsWriter.apply();
    }


    private static final String COOKIE_NAME_PREFIX = "cookie_";

    public final String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }
}
