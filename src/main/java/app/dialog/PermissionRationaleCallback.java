package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.yanzhenjie.permission.Action;

import ui.permission.PermissionDialogs;

import java.util.Iterator;
import java.util.List;

/**
 * Runs when the storage and camera permissions are denied; it hides the progress dialog and may
 * point the user to settings.
 */
public final class PermissionRationaleCallback implements Action {
    public final SaveMediaDialog dialog;

    public PermissionRationaleCallback(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // com.yanzhenjie.permission.Action
    public final void onAction(Object obj) {
        SaveMediaDialog saveMediaDialog = this.dialog;
        // The result is expected to be a list of permission name strings.
        List list = (List) obj;
        int i = SaveMediaDialog.placeholderFlag;
        saveMediaDialog.dismissRequestDialog();
        Activity requireActivity = saveMediaDialog.requireActivity();
        Iterator it = list.iterator();
        boolean z = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String str = (String) it.next();
            boolean z2 = true;
            // Below API 23 there is no runtime rationale, so any entry counts as permanently
            // denied.
            if (Build.VERSION.SDK_INT < 23) {
                z2 = false;
            } else if (requireActivity.shouldShowRequestPermissionRationale(str)) {
                continue;
            } else {
                z2 = false;
            }
            // One permission with no rationale available is enough to show the denied dialog; an
            // empty list shows nothing.
            if (!z2) {
                z = true;
                break;
            }
        }
        if (z) {
            Context requireContext = saveMediaDialog.requireContext();
            PermissionDialogs.showPermissionDeniedDialog(requireContext, list);
        }
    }
}
