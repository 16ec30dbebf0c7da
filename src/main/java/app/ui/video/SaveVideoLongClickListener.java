package app.ui.video;

import android.view.View;

import app.dialog.SaveMediaDialog;

import e.o.a.n;

/**
 * Long press on the video opens the save dialog, adding it under a tag only when none exists yet.
 */
public final class SaveVideoLongClickListener
implements View.OnLongClickListener {
    public final VideoFragment fragment;

    public SaveVideoLongClickListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
            // Marks the next g() call to be skipped, so opening the dialog does not show the
            // loading dialog.
            fragment.skipSave = true;
            if (fragment.requireActivity().m().I("save_video") == null) {
                n fragmentManager = fragment.requireActivity().m();
                e.o.a.a transaction = new e.o.a.a(fragmentManager);
                transaction.f(0, SaveMediaDialog.newInstance(fragment.videoUrl, false), "save_video", 1);
                transaction.i();
            } else {
                n fragmentManager = fragment.requireActivity().m();
                e.o.a.a transaction = new e.o.a.a(fragmentManager);
                transaction.c(SaveMediaDialog.newInstance(fragment.videoUrl, false));
                transaction.i();
            }
        }
        return false;
    }
}
