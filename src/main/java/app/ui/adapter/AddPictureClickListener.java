/*
 * Click handler for a picture picker cell that routes the tap to the adapter's
 * PicturePickerListener, either as a preview of a picture or as a request to add one.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Type 0 is a picture row, reported as a preview; any other type is the add slot.
 */
public final class AddPictureClickListener implements View.OnClickListener {
    public final PicturePickerAdapter owner;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View it) {
        // The position is read from the holder at click time, so it stays correct after earlier
        // rows were removed.
        if (owner.getItemViewType(holder.getLayoutPosition()) == 0) {
            PicturePickerListener picturePickerListener = owner.listener;
            picturePickerListener.onPreviewPicture(holder.getLayoutPosition());
        } else {
            PicturePickerListener picturePickerListener = owner.listener;
            picturePickerListener.onAddPicture();
        }
    }

    public AddPictureClickListener(PicturePickerAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
