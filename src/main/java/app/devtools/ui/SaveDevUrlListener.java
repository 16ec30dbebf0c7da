/*
 * Positive-button handler of DevUrlDialog: stores the dev URL, the selected server option and the
 * path input under dev_url, url_option and cml_url, then ends the process.
 */
package app.devtools.ui;

import android.content.DialogInterface;
import prefs.AppPreferencesHolder;


public final class SaveDevUrlListener implements DialogInterface.OnClickListener {

    public final DevUrlDialog dialog;

    public SaveDevUrlListener(DevUrlDialog urlDialog) {
        dialog = urlDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppPreferencesHolder.getInstance().put("dev_url", dialog.devUrlInput.getText().toString(), true);
        AppPreferencesHolder.getInstance().put("url_option", ((String) dialog.serverSpinner.getSelectedItem()).toString(), true);
        AppPreferencesHolder.getInstance().put("cml_url", dialog.cmlUrlInput.getText().toString(), true);
        // Kills the current process; System.exit follows in case killProcess returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
