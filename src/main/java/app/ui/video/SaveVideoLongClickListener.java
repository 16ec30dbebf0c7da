/*
 * A long press on the video opens its save dialog under the tag "save_video". It adds a new
 * SaveMediaDialog when none is found and otherwise shows the existing one, so repeated presses
 * reuse a single dialog. It also sets skipSave, which VideoFragment.onResume reads and clears.
 */
package app.ui.video;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.SaveMediaDialog;


public final class SaveVideoLongClickListener
implements View.OnLongClickListener {
    public final VideoFragment fragment;

    public SaveVideoLongClickListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
            // Marks the next onResume() call to be skipped, so opening the dialog does not show the
            // loading dialog.
            fragment.skipSave = true;
            // The dialog is looked up by tag in the activity's fragment manager, so the same tag
            // must be used here and in VideoFragment.onResume.
            if (fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("save_video") == null) {
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(SaveMediaDialog.newInstance(fragment.videoUrl, false), "save_video");
                // Allows the commit after state saving; the transaction can then be lost if the
                // activity is recreated.
                transaction.commitAllowingStateLoss();
            } else {
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(fragmentManager.findFragmentByTag("save_video"));
                transaction.commitAllowingStateLoss();
            }
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
