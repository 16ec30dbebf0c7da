package app.dialog;

import android.app.Activity;

import ui.permission.ToastUtils;

import e.x.t;

/**
 * Shows a failure toast the same way as the success task, then always closes the dialog.
 */
public final class SaveFailureTask implements Runnable {
    public final SaveMediaDialog dialog;

    public SaveFailureTask(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SaveMediaDialog saveMediaDialog = this.dialog;
        Activity topActivity = t.m();
        if (!(topActivity == null || !b.j.a.a.c1.a.Y0("保存失败!"))) {
            ToastUtils.show(topActivity, "保存失败!");
        }
        saveMediaDialog.dismiss();
    }
}
