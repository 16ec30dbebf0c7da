/*
 * Click listener that dismisses the SaveMediaDialog it was built with, whichever view it is
 * attached to.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SaveMediaDialog dialog;

    public DismissClickListener(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
