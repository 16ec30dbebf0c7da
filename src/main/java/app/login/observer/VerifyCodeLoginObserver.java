/*
 * Handles the login result on the verify-code screen. A success with a non-null payload calls
 * dismissLoadingWithTip with the success text, 1000 ms and a LoginSuccessAction built from the
 * result. Any other result hides loading, clears the typed code, toasts the message and brings the
 * keyboard back.
 */
package app.login.observer;

import androidx.lifecycle.Observer;

import app.mvvm.ApiResult;
import ui.permission.ToastUtils;
import com.branelor.worker.R;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;
import com.branelor.worker.ui.view.VerifyCodeViewGroup;
import app.util.AppUtils;

public final class VerifyCodeLoginObserver implements Observer {
    public final LoginVerifyCodeActivity activity;

    public VerifyCodeLoginObserver(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess() && apiResult.data != null && ((CommonPayload) apiResult.data).payload != null) {
            AppUtils.dismissLoadingWithTip(activity.getString(R.string.login_login_success), 1000L, new LoginSuccessAction(apiResult, activity));
            return;
        }
        AppUtils.hideLoading();
        activity.binding.verifyCodeView.etVerifyCode.setText("");
        ToastUtils.show(activity, apiResult.message);
        VerifyCodeViewGroup verifyCodeViewGroup = activity.binding.verifyCodeView;
        // The keyboard is shown again from a post on the code view delayed by 700 ms, not at once.
        verifyCodeViewGroup.postDelayed(new Runnable() {
            @Override
            public final void run() {
                verifyCodeViewGroup.showKeyboard();
            }
        }, 700);
    }
}
