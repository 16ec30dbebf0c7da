/*
 * Counts quick taps on a view, storing "time,count" in the view's tag; a gap of 500 ms or more
 * restarts the count at 1.
 */
package app.login.auth;

import android.view.View;

import app.devtools.ui.DevUrlDialog;

import com.blankj.utilcode.util.ActivityUtils;

public final class RapidTapListener implements View.OnClickListener {
    public final AuthViewDelegate delegate;

    public RapidTapListener(AuthViewDelegate viewDelegate) {
        delegate = viewDelegate;
    }

    @Override
    public final void onClick(View v) {
        long time = 0;
        int count = 0;
        Object tagTime = v.getTag();
        if (tagTime != null) {
            String[] s = ((String) tagTime).split(",");
            time = Long.parseLong(s[0]);
            count = Integer.parseInt(s[1]);
        }
        if (time > 0 && System.currentTimeMillis() - time < 500) {
            // Tap k in a quick run stores count k, so the dialog opens on the 11th tap, when the
            // stored count is 10. Later taps in the same run do not reopen it, and each opening
            // builds a new dialog on the top activity.
            if (count == 10) {
                new DevUrlDialog(ActivityUtils.getTopActivity()).show();
            }
            v.setTag(System.currentTimeMillis() + "," + (count + 1));
        } else {
            v.setTag(System.currentTimeMillis() + ",1");
        }
    }
}
