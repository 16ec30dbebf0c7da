package app.dialog;

import android.view.View;

/**
 * Shows the progress dialog, then asks for storage and camera permissions with grant and deny
 * handlers.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final SaveMediaDialog dialog;

    public PermissionRequestClickListener(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveMediaDialog saveMediaDialog = this.dialog;
        int i = SaveMediaDialog.placeholderFlag;
        // Shown before the request; both callbacks dismiss it.
        saveMediaDialog.showRequestDialog();
        b.r.a.i.i.a runtimeOption = ((b.r.a.c_2) b.r.a.b_2.c(saveMediaDialog.requireActivity())).a();
        String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        b.r.a.i.g_2 permissionRequest = ((b.r.a.i.h_2) runtimeOption).a(strArr);
        PermissionGrantedCallback permissionGrantedCallback = new PermissionGrantedCallback(saveMediaDialog);
        b.r.a.i.a request = (b.r.a.i.a) permissionRequest;
        // Both handlers must be set before start() so neither outcome is missed.
        request.c = permissionGrantedCallback;
        request.d = new PermissionRationaleCallback(saveMediaDialog);
        request.start();
    }
}
