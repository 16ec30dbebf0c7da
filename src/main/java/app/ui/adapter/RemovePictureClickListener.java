package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        PicturePickerAdapter pickerAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = viewHolder.getLayoutPosition();
        List<PickPictureForUploadBean> list2 = pickerAdapter.items;
        list2.remove(position);
        maxCount = pickerAdapter.maxCount;
        list2 = pickerAdapter.items;

        // After removal, a size equal to maxCount means the add slot appears again, so rows are
        // refreshed instead of removed.
        if (maxCount == list2.size()) {
            list2 = pickerAdapter.items;
            int i = position;

            if (i == list2.size() - 1) {
                pickerAdapter.notifyItemChanged(position);
            } else {
                int n = position;
                list2 = pickerAdapter.items;
                // Example: 5 items left, position 2 refreshes 2 rows starting at 2.
                pickerAdapter.notifyItemRangeChanged(i, list2.size() - 1 - n);
            }
        } else {
            pickerAdapter.notifyItemRemoved(position);
        }
    }

    public RemovePictureClickListener(PicturePickerAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
