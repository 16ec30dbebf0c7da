package app.report.observer;

import android.app.Activity;

import androidx.lifecycle.Observer;

import b.j.a.a.c1.a;
import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;
import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.bean.ReportDetailBean;
import com.branelor.worker.module.report.ReportDetailActivity;
import e.x.t;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads a report's detail into the screen, or shows the server message on failure.
 */
public final class ReportDetailObserver implements Observer {
    public final ReportDetailActivity activity;

    public ReportDetailObserver(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ReportDetailActivity activity2 = activity;
        ApiResult apiResult = (ApiResult) obj;
        int i = ReportDetailActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // The payload is cast to ReportDetailBean without a null check, so bindReport may get
        // null.
        if (apiResult.isSuccess() && apiResult.data != null) {
            activity2.bindReport((ReportDetailBean) ((CommonPayload) apiResult.data).payload);
            return;
        }
        String message = apiResult.message;
        // A failure without a message shows nothing.
        if (message == null) {
            return;
        }
        Activity topActivity = t.m();
        // Nothing is shown without a foreground activity or when a.Y0 rejects the message.
        if (topActivity == null || !a.Y0(message)) {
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
                dialog.contents = list;
                list.addAll(Arrays.asList(contents));
            } catch (Exception e) {
                b.c.a.a.a.q(e, b.c.a.a.a.g("CommonDialog-setContent: "), "TG");
            }
            dialog.leftText = "好的，知道了";
            dialog.show();
        } else {
            ToastUtils.show(topActivity, message);
        }
    }
}
