/*
 * Handles an AndPermission denial for SaveMediaDialog. It closes the request dialog, then shows
 * the permission-denied dialog only if some denied permission can no longer be asked for.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.yanzhenjie.permission.Action;

import ui.permission.PermissionDialogs;

import java.util.Iterator;
import java.util.List;

public final class PermissionDeniedCallback implements Action {
    public final SaveMediaDialog dialog;

    public PermissionDeniedCallback(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // com.yanzhenjie.permission.Action
    public final void onAction(Object obj) {
        // obj is the list of denied permission names that AndPermission passes to this action.
        List list = (List) obj;
        dialog.dismissRequestDialog();
        Activity activity = dialog.requireActivity();
        Iterator it = list.iterator();
        boolean showDenied = false;
        // Stops at the first permission that cannot be asked again. Below API 23 every permission
        // counts that way; from 23 on, one counts when shouldShowRequestPermissionRationale is
        // false. Permissions that still have a rationale are skipped with continue.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String permission = (String) it.next();
            boolean canAskAgain = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                canAskAgain = false;
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                continue;
            } else {
                canAskAgain = false;
            }
            if (!canAskAgain) {
                showDenied = true;
                break;
            }
        }
        if (showDenied) {
            Context context = dialog.requireContext();
            // Receives the whole denied list, not only the permission that ended the loop.
            PermissionDialogs.showPermissionDeniedDialog(context, list);
        }
    }
}
