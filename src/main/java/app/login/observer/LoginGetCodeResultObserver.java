/*
 * Handles the result of asking for an SMS code on the phone-entry screen. A success with a payload
 * equal to Boolean.TRUE shows a toast and opens LoginVerifyCodeActivity with the typed phone
 * number. Otherwise the result's message, if there is one, is shown in a dialog or a toast
 * depending on its length.
 */
package app.login.observer;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;
import com.branelor.worker.R;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.module.login.activity.LoginGetCodeActivity;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class LoginGetCodeResultObserver implements Observer {
    public final LoginGetCodeActivity activity;

    public LoginGetCodeResultObserver(LoginGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess() && apiResult.data != null && Objects.equals(Boolean.TRUE, ((CommonPayload) apiResult.data).payload)) {
            ToastUtils.show(activity, activity.getString(R.string.login_sms_sent));
            // The number is read from the edit field when the result arrives, not when the request
            // was sent, so any edit in between changes what the next screen receives under the
            // "phone" extra.
            String phone = String.valueOf(activity.binding.phoneEdit.getText());
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intent intent = new Intent(activity, LoginVerifyCodeActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
            return;
        }
        String message = apiResult.message;
        if (message == null) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        // Nothing is shown when there is no foreground activity or when hasText rejects the message.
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
                // The list is assigned before it is filled, so the dialog holds the list that
                // addAll fills; an error is logged and the dialog is shown anyway.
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
