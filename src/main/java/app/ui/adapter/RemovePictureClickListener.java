package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.worker.bean.PickPictureForUploadBean;

import java.util.List;

/**
 * Removes the picture at the holder's position, then picks the matching change notification.
 */
public final class RemovePictureClickListener implements View.OnClickListener {
    public final PicturePickerAdapter owner;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View it) {
        int maxCount;
        int position = holder.getLayoutPosition();
        List<PickPictureForUploadBean> items = owner.items;
        items.remove(position);
        maxCount = owner.maxCount;

        // After removal, a size one below maxCount means the add slot appears again, so the cell
        // count is unchanged and rows are refreshed instead of removed.
        if (maxCount == items.size() + 1) {
            if (position == items.size()) {
                owner.notifyItemChanged(position);
            } else {
                // Example: 5 items left, position 2 refreshes 4 rows starting at 2 (the add cell last).
                owner.notifyItemRangeChanged(position, items.size() + 1 - position);
            }
        } else {
            owner.notifyItemRemoved(position);
        }
    }

    public RemovePictureClickListener(PicturePickerAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
