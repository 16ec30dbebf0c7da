/*
 * Adapter that shows an array of strings as centered text rows in a bottom sheet and can highlight
 * one of them. Each bind attaches a new ItemClickListener carrying that row's position. That
 * listener reports the tap through onItemClickListener and then dismisses the shared bottom sheet
 * dialog.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.lib_bottom_sheet.R;

public class BottomSheetAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * -1 means no row is highlighted; in that state onBindViewHolder leaves every row's text color
     * as the layout or an earlier bind set it.
     */
    public int selectedPosition = -1;
    public String[] items;
    /**
     * ItemClickListener calls this without a null check, so it has to be assigned before any row
     * is tapped.
     */
    public OnSheetItemClickListener onItemClickListener;

    public BottomSheetAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).textView.setText(items[position]);
        ((ItemViewHolder) holder).textView.setOnClickListener(new ItemClickListener(this, position));
        // Example: selectedPosition 3 colors row 3 with main_2 and every other bound row with
        // c_text.
        if (selectedPosition >= 0) {
            // Non-selected rows get the row layout's default color back, so a recycled highlighted
            // view does not keep the highlight.
            if (selectedPosition == position) {
                ((ItemViewHolder) holder).textView.setTextColor(ContextCompat.getColor(((ItemViewHolder) holder).textView.getContext(), com.branelor.basic_res.R.color.main_2));
            } else {
                ((ItemViewHolder) holder).textView.setTextColor(ContextCompat.getColor(((ItemViewHolder) holder).textView.getContext(), R.color.c_text));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottomsheet_textcenter, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TextView with id tv_item; it receives the text, the
            // color and the click listener.
            this.textView = itemView.findViewById(R.id.tv_item);
        }

    }
}
