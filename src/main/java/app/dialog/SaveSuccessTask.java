package app.dialog;

import android.app.Activity;

import ui.permission.ToastUtils;

import e.x.t;

/**
 * Shows a success toast on the top activity if there is one, then always closes the dialog.
 */
public final class SaveSuccessTask implements Runnable {
    public final SaveMediaDialog dialog;

    public SaveSuccessTask(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SaveMediaDialog saveMediaDialog = this.dialog;
        Activity topActivity = t.m();
        // The toast is skipped when there is no top activity or when the check on the text fails.
        if (!(topActivity == null || !b.j.a.a.c1.a.Y0("保存成功!"))) {
            ToastUtils.show(topActivity, "保存成功!");
        }
        saveMediaDialog.dismiss();
    }
}
