package app.dialog;

import android.view.View;

/**
 * Right button handler: same order as the left one but calls onRightClick.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DialogCancelListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog commonDialog = this.dialog;
        CommonDialog.CommonDialogListener commonDialogListener = commonDialog.callback;
        if (commonDialogListener != null) {
            commonDialogListener.onRightClick();
        }
        commonDialog.dismiss();
    }
}
