/*
 * Click listener that closes the ViewImageActivity it was created with by calling finish(),
 * whichever view it is attached to.
 */
package app.image.viewer;

import android.view.View;

import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity;

public final class ViewImageCloseListener implements View.OnClickListener {
    public final ViewImageActivity activity;

    public ViewImageCloseListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
