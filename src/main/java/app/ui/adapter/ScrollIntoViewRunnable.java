/*
 * Scrolls the adapter's RecyclerView just far enough to bring an item whose lower part is hidden
 * fully into view, measuring the item when it runs.
 */
package app.ui.adapter;

import android.graphics.Rect;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.worker.adapter.WorkTypeLevelTwoAdapter;

public final class ScrollIntoViewRunnable implements Runnable {
    public final BaseViewHolder holder;
    public final WorkTypeLevelTwoAdapter adapter;

    @Override
    public final void run() {
        Rect localRect = new Rect();
        holder.itemView.getGlobalVisibleRect(localRect);
        int top = localRect.top;
        int bottom = localRect.bottom;
        int itemHeight = holder.itemView.getHeight();
        int viewBottom = top + itemHeight;
        // The visible top plus the full height gives where the item's bottom would be; example:
        // visible from 800 to 1000 with height 300 scrolls by 100, and a fully visible item gives
        // 0 and no scroll.
        int scrollDistance = viewBottom - bottom;
        if (scrollDistance > 0)
            adapter.getRecyclerView().smoothScrollBy(0, scrollDistance);
    }

    public ScrollIntoViewRunnable(BaseViewHolder holder, WorkTypeLevelTwoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
