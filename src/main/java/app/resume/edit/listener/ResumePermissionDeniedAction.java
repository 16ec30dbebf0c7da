/*
 * Permission-library action that shows the shared permission-denied dialog on the resume edit
 * screen when it fires.
 */
package app.resume.edit.listener;

import com.yanzhenjie.permission.Action;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;
import ui.permission.PermissionDialogs;

import java.util.List;

public final class ResumePermissionDeniedAction implements Action<List<String>> {

    public final ResumeEditOneActivity activity;

    public ResumePermissionDeniedAction(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(List<String> result) {
        // The permission list from the library is passed on unchanged to the dialog helper.
        PermissionDialogs.showPermissionDeniedDialog(activity, result);
    }
}
