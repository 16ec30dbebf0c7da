/*
 * Runnable, so it can be posted to run later, that readies a verification-code group for a fresh
 * entry; the keyboard is opened only after focus is requested.
 */
package app.login.auth;

import com.branelor.worker.ui.view.VerifyCodeViewGroup;

public final class VerifyCodeResetTask implements Runnable {

    public final VerifyCodeViewGroup group;

    public VerifyCodeResetTask(VerifyCodeViewGroup viewGroup) {
        group = viewGroup;
    }

    @Override
    public final void run() {
        // clear the entered code and focus the input again
        group.etVerifyCode.setText("");
        group.etVerifyCode.requestFocus();
        group.showKeyboard();
    }
}
