/*
 * Click handler for one bottom sheet row. It reports its fixed position to the adapter's listener
 * first and only then dismisses the shared dialog, skipping the dismiss when no dialog is stored
 * or the dialog is already hidden.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.view.View;
import app.util.AppUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final BottomSheetAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        owner.onItemClickListener.onItemClick(it, position);
        Dialog dialog = AppUtils.bottomSheetDialog;
        if (dialog != null && dialog.isShowing()) {
            AppUtils.bottomSheetDialog.dismiss();
        }
    }

    public ItemClickListener(BottomSheetAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
