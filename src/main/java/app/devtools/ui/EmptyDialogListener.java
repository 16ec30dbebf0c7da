/*
 * Shared do-nothing button listener; an AlertDialog button still dismisses its dialog, so using
 * this listener simply closes it.
 */
package app.devtools.ui;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogListener INSTANCE = new EmptyDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
