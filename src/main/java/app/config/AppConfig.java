package app.config;

import android.os.Environment;

public class AppConfig {

    /**
     * Base address for requests; it is public and not final, so other code can replace it.
     */
    public static String baseUrl = "https://api.example";

    public static String privacyPolicyUrl;

    public static String serviceProtocolUrl;

    //sd卡根目录
    static {
        // The result is thrown away, so privacyPolicyUrl and serviceProtocolUrl stay null here.
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
