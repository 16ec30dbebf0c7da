/*
 * Handles the result of a request to send an SMS code on the verify-code screen. A success whose
 * payload is Boolean.TRUE shows a toast, resets the shared countdown to 60 seconds, posts the
 * activity's countdown runnable and calls requestCaptcha. Any other result is reported through its
 * message, in a dialog or a toast depending on length.
 */
package app.login.observer;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;
import com.branelor.worker.R;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class CountDownStartObserver implements Observer {
    public final LoginVerifyCodeActivity activity;

    public CountDownStartObserver(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Success alone is not enough: data must be non-null and its payload must equal
        // Boolean.TRUE, so a false or null payload falls through to the message path.
        if (apiResult.isSuccess() && apiResult.data != null && Objects.equals(Boolean.TRUE, ((CommonPayload) apiResult.data).payload)) {
            ToastUtils.show(activity.getString(R.string.login_sms_sent));
            activity.countDownSeconds = 60;
            TextView textView = activity.binding.resendText;
            Runnable runnable = activity.countDownRunnable;
            if (runnable != null) {
                // post runs the first tick without delay, so 60 is displayed at once, and the
                // runnable schedules the later ticks itself.
                textView.post(runnable);
                activity.requestCaptcha();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("countDownRunnable");
            throw null;
        }
        String message = apiResult.message;
        if (message == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        // Nothing is shown without a foreground activity or when hasText rejects the message.
        if (topActivity == null || !AppUtils.hasText(message)) {
            return;
        }
        Intrinsics.checkNotNull(message);
        // Long messages go into a dialog, short ones into a toast
        if (message.length() > 15) {
            CommonDialog dialog = new CommonDialog(topActivity);
            dialog.title = "提示";
            CharSequence[] contents = {message};
            try {
                ArrayList list = new ArrayList<>();
                // The list is attached to the dialog before it is filled, so the dialog holds the
                // message added afterwards; a failure here is only logged, and the dialog still
                // shows.
                dialog.contentList = list;
                list.addAll(Arrays.asList(contents));
            } catch (Exception e) {
                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
            }
            dialog.leftText = "好的，知道了";
            dialog.show();
        } else {
            ToastUtils.show(topActivity, message);
        }
    }
}
