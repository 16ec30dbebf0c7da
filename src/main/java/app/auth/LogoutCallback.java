/*
 * Auth callback that, on logout, calls onDestroy() on the LoginManager passed to its constructor;
 * it keeps no other state.
 */
package app.auth;

import app.login.auth.AuthPageBase;

import com.branelor.worker.manager.LoginManager;

/**
 * 回调时销毁登录管理器
 */
public final class LogoutCallback implements AuthPageBase.AuthCallback {

    public final LoginManager loginManager;

    public LogoutCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    public final void onLogout() {
        loginManager.onDestroy();
    }
}
