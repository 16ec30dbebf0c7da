/*
 * Runs one tick of the resend countdown kept in the activity's countDownSeconds. While seconds
 * remain, it shows them, counts down, disables the resend text and reposts
 * activity.countDownRunnable one second later; at zero or below, it restores the resend label and
 * enables it.
 */
package app.login.observer;

import android.widget.TextView;

import com.branelor.worker.R;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownRunnable implements Runnable {
    public final LoginVerifyCodeActivity activity;

    public CountDownRunnable(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int seconds = activity.countDownSeconds;
        if (seconds > 0) {
            // The number is shown before the decrement, so starting at 60 shows 60 down to 1, and
            // the next run finds 0 and stops.
            activity.binding.resendText.setText(activity.getString(R.string.login_resend_seconds_later, seconds));
            activity.countDownSeconds--;
            TextView textView = activity.binding.resendText;
            Runnable runnable = activity.countDownRunnable;
            if (runnable != null) {
                textView.postDelayed(runnable, 1000);
                activity.binding.resendText.setEnabled(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("countDownRunnable");
            throw null;
        }
        activity.binding.resendText.setText(activity.getString(R.string.login_resend));
        activity.binding.resendText.setEnabled(true);
    }
}
