package app.bottomsheet;

import android.view.View;

/**
 * Stateless, so one shared instance serves every view.
 */
public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View it) {
        b.j.a.a.c1.a.d.dismiss();
    }
}
