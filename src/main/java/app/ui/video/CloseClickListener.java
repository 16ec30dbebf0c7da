/*
 * Tapping the image closes the activity that hosts the ImageFragment, as long as the fragment is
 * still attached to it.
 */
package app.ui.video;

import android.view.View;

public final class CloseClickListener
implements View.OnClickListener {
    public final ImageFragment fragment;

    public CloseClickListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity() throws when the fragment is detached, so it is only called once
        // getActivity() has returned non-null.
        if (fragment.getActivity() != null) {
            fragment.requireActivity().finish();
        }
    }
}
