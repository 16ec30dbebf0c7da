package app.dialog;

import android.view.View;

/**
 * Left button handler: notifies the listener if one is set, then always closes the dialog.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DialogConfirmListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog commonDialog = this.dialog;
        CommonDialog.CommonDialogListener commonDialogListener = commonDialog.callback;
        if (commonDialogListener != null) {
            // The listener runs before dismiss, so it still sees the dialog while it is showing.
            commonDialogListener.onLeftClick();
        }
        commonDialog.dismiss();
    }
}
