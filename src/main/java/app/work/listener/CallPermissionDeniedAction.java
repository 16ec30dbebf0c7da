package app.work.listener;

import com.branelor.worker.module.work.activity.WorkDetailActivity;
import com.yanzhenjie.permission.Action;
import ui.permission.PermissionDialogs;


import java.util.List;

/**
 * Receives the denied permissions from the permission Action callback and shows the permission denied dialog for it.
 */
public final class CallPermissionDeniedAction implements Action<List<String>> {
    public final WorkDetailActivity activity;

    public CallPermissionDeniedAction(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void onAction(List<String> obj) {
        handleList(this.activity, obj);
    }

    /**
     * Takes a raw List, so the element type is not checked here; the dialog gets the same list
     * object onAction received.
     */
    private static final void handleList(WorkDetailActivity workDetailActivity, List list) {
        // The list is passed on unchanged to build the dialog.
        PermissionDialogs.showPermissionDeniedDialog(workDetailActivity, list);
    }
}
