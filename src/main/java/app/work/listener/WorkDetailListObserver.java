package app.work.listener;

import com.branelor.worker.module.work.activity.WorkDetailActivity;
import ui.permission.PermissionDialogs;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Receives a list from the b.r.a.a callback and shows the permission denied dialog for it.
 */
public final class WorkDetailListObserver implements b.r.a.a {
    public final WorkDetailActivity activity;

    public WorkDetailListObserver(WorkDetailActivity workDetailActivity) {
        this.activity = workDetailActivity;
    }

    @Override
    public final void a(Object obj) {
        handleList(this.activity, (List) obj);
    }

    private static final void handleList(WorkDetailActivity workDetailActivity, List list) {
        Intrinsics.checkNotNullParameter(workDetailActivity, "this$0");
        // The list is passed on unchanged to build the dialog.
        PermissionDialogs.showPermissionDeniedDialog(workDetailActivity, list);
    }
}
