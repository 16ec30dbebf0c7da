package app.ui.video;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Tap on the image closes the whole hosting activity, not just this fragment.
 */
public final class CloseClickListener
implements View.OnClickListener {
    public final ImageFragment fragment;

    public CloseClickListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        // requireActivity throws when detached, so the null check comes first.
        if (owner.getActivity() != null) {
            owner.requireActivity().finish();
        }
    }
}
