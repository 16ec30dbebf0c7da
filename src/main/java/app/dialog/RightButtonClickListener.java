/*
 * Handles CommonDialog's right button: it calls onRightClick on the dialog's callback, if one is
 * set, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class RightButtonClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public RightButtonClickListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after showing still receives the event.
        CommonDialog.CommonDialogListener commonDialogListener = dialog.callback;
        if (commonDialogListener != null) {
            commonDialogListener.onRightClick();
        }
        dialog.dismiss();
    }
}
