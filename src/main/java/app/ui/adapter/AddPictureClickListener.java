package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Type 0 is a picture row, reported as a removal; any other type is the add slot.
 */
public final class AddPictureClickListener implements View.OnClickListener {
    public final PicturePickerAdapter owner;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View it) {
        PicturePickerAdapter pickerAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (pickerAdapter.getItemViewType(viewHolder.getLayoutPosition()) == 0) {
            PicturePickerListener picturePickerListener = pickerAdapter.listener;
            picturePickerListener.onItemRemove(viewHolder.getLayoutPosition());
        } else {
            PicturePickerListener picturePickerListener = pickerAdapter.listener;
            picturePickerListener.onAddPicture();
        }
    }

    public AddPictureClickListener(PicturePickerAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
