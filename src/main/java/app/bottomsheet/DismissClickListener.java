/*
 * Stateless shared click listener that dismisses whichever bottom sheet dialog is currently stored
 * in AppUtils.bottomSheetDialog.
 */
package app.bottomsheet;

import android.view.View;
import app.util.AppUtils;

public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View it) {
        AppUtils.bottomSheetDialog.dismiss();
    }
}
