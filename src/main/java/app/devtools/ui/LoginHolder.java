package app.devtools.ui;

import com.branelor.worker.bean.LoginBean;

/**
 * The signed-in session kept in memory: the token sent with requests and the login bean; both are
 * reloaded from the preferences (KEY_USER_TOKEN, KEY_LOGIN_BEAN) when null.
 */
public class LoginHolder {

    /**
     * Null means not yet loaded; an empty string means logged out.
     */
    public static String token;

    public static LoginBean loginBean;
}
