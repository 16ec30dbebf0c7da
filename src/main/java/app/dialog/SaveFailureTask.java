/*
 * Runnable that shows a save-failed toast on the top activity and then dismisses the
 * SaveMediaDialog it holds.
 */
package app.dialog;

import android.app.Activity;

import ui.permission.ToastUtils;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;


public final class SaveFailureTask implements Runnable {
    public final SaveMediaDialog dialog;

    public SaveFailureTask(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no top activity the toast is skipped, but the dialog below is still dismissed.
        if (!(topActivity == null || !AppUtils.hasText("保存失败!"))) {
            ToastUtils.show(topActivity, "保存失败!");
        }
        dialog.dismiss();
    }
}
