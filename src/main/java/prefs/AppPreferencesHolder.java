package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's preferences: one SharedPreferences file, the same one AndroidUtilCode's
 * SPUtils.getInstance() uses ("spUtils"), so values written through either are read by both.
 */
public class AppPreferencesHolder {

    /**
     * volatile is needed for the double-checked locking below, so no thread sees a half-built
     * instance.
     */
    private static volatile AppPreferencesHolder instance;

    public final SharedPreferences sharedPreferences;

    private AppPreferencesHolder(Context context) {
        sharedPreferences = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static AppPreferencesHolder getInstance() {
        // The outer check skips locking once set; the inner one stops two threads from both
        // creating it.
        if (instance == null) {
            synchronized (AppPreferencesHolder.class) {
                if (instance == null) {
                    instance = new AppPreferencesHolder(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * commit = true writes synchronously, otherwise the write is applied in the background.
     */
    public void put(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = sharedPreferences.edit().putString(key, value);
        if (commit) {
            // commit returns whether the write succeeded; that result is not used here.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
