/*
 * Handles CommonDialog's left button: it calls onLeftClick on the dialog's callback, if one is
 * set, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class LeftButtonClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public LeftButtonClickListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read when the click happens, so one assigned after the dialog is shown
        // still gets the event.
        CommonDialog.CommonDialogListener commonDialogListener = dialog.callback;
        if (commonDialogListener != null) {
            commonDialogListener.onLeftClick();
        }
        dialog.dismiss();
    }
}
