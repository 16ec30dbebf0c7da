package app.ui.video;

import android.view.View;

import app.dialog.SaveMediaDialog;

import e.o.a.n;

/**
 * Long press on an image opens the save dialog for the image URL.
 */
public final class SaveImageLongClickListener
implements View.OnLongClickListener {
    public final ImageFragment fragment;

    public SaveImageLongClickListener(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Skips when detached or finishing, since committing a transaction then would fail.
        if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()) {
            n fragmentManager = fragment.requireActivity().m();
            e.o.a.a transaction = new e.o.a.a(fragmentManager);
            transaction.f(0, SaveMediaDialog.newInstance(fragment.url, true), "save_image", 1);
            transaction.i();
        }
        // Returning false lets the view also handle the press as usual.
        return false;
    }
}
