/*
 * Click handler that shows SaveMediaDialog's request dialog and asks AndPermission for storage
 * read, storage write and camera permissions. A grant is routed to PermissionGrantedCallback and a
 * denial to PermissionDeniedCallback.
 */
package app.dialog;

import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final SaveMediaDialog dialog;

    public PermissionRequestClickListener(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shown before the request starts; both result callbacks call dismissRequestDialog to
        // close it.
        dialog.showRequestDialog();
        RuntimeOption runtimeOption = AndPermission.with(dialog.requireActivity()).runtime();
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        PermissionRequest permissionRequest = runtimeOption.permission(permissions);
        PermissionGrantedCallback permissionGrantedCallback = new PermissionGrantedCallback(dialog);
        permissionRequest.onGranted(permissionGrantedCallback);
        permissionRequest.onDenied(new PermissionDeniedCallback(dialog));
        // Both callbacks are registered above, before start() launches the system request that
        // will invoke one of them.
        permissionRequest.start();
    }
}
