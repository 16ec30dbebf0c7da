/*
 * Permission callback that passes the list of permission names it receives, unchanged, to
 * PermissionDialogs.showPermissionDeniedDialog with ReportActivity as the host.
 */
package app.report.observer;

import ui.permission.PermissionDialogs;
import com.branelor.worker.module.report.ReportActivity;
import com.yanzhenjie.permission.Action;
import java.util.List;

public final class ReportPermissionDeniedAction implements Action<List<String>> {
    public final ReportActivity activity;

    public ReportPermissionDeniedAction(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(List<String> obj) {
        PermissionDialogs.showPermissionDeniedDialog(activity, obj);
    }
}
