/*
 * A long press on the image adds a SaveMediaDialog for the fragment's url, with true as its second
 * argument, under the tag "save_image".
 */
package app.ui.video;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.SaveMediaDialog;


public final class SaveImageLongClickListener
implements View.OnLongClickListener {
    public final ImageFragment fragment;

    public SaveImageLongClickListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Skips the dialog when the fragment is detached or its activity is finishing.
        if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(SaveMediaDialog.newInstance(fragment.url, true), "save_image");
            // commitAllowingStateLoss still commits after the activity has saved its state, but
            // the added dialog may then be missing when that state is restored.
            transaction.commitAllowingStateLoss();
        }
        return false;
    }
}
