/*
 * VideoFragment.onResume posts this one second after showing its loading dialog, so the dialog is
 * never left up longer than that.
 */
package app.ui.video;

import android.app.Dialog;

public final class DismissDialogRunnable
implements Runnable {
    public final VideoFragment fragment;

    public DismissDialogRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void run() {
        Dialog dialog = fragment.loadingDialog;
        // VideoPreparedListener may already have dismissed the dialog, so it is only dismissed
        // here if still showing.
        if (dialog != null && dialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }
}
