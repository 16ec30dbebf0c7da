package app.login.observer;

import android.widget.TextView;

import app.databinding.LoginVerifyCodeBinding;
import com.branelor.worker.R;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ticks the resend countdown once per second on the resend label until countDownSeconds reaches
 * zero.
 */
public final class CountDownRunnable implements Runnable {
    public final LoginVerifyCodeActivity activity;

    public CountDownRunnable(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginVerifyCodeActivity activity2 = activity;
        int i = LoginVerifyCodeActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        int i2 = activity2.countDownSeconds;
        // Shows the current value before decrementing, so a start of 60 displays 60 down to 1 and
        // then the resend text.
        if (i2 > 0) {
            ((LoginVerifyCodeBinding) activity2.binding).resendText.setText(activity2.getString(R.string.login_resend_seconds_later, new Object[]{Integer.valueOf(i2)}));
            activity2.countDownSeconds--;
            TextView textView = ((LoginVerifyCodeBinding) activity2.binding).resendText;
            Runnable runnable = activity2.countDownRunnable;
            if (runnable != null) {
                // Re-posts the activity's own runnable, so ticks continue only while that field
                // holds this loop.
                textView.postDelayed(runnable, 1000);
                ((LoginVerifyCodeBinding) activity2.binding).resendText.setEnabled(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("countDownRunnable");
            throw null;
        }
        ((LoginVerifyCodeBinding) activity2.binding).resendText.setText(activity2.getString(R.string.login_resend));
        ((LoginVerifyCodeBinding) activity2.binding).resendText.setEnabled(true);
    }
}
