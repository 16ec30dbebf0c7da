package app.ui.adapter;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.worker.adapter.WorkTypeLevelTwoAdapter;

/**
 * Scrolls the list just enough to show the holder's view when its bottom is clipped.
 */
public final class ScrollIntoViewRunnable implements Runnable {
    public final BaseViewHolder holder;
    public final WorkTypeLevelTwoAdapter adapter;

    @Override
    public final void run() {
        RecyclerView.ViewHolder viewHolder = this.holder;
        BaseQuickAdapter quickAdapter = this.adapter;
        Rect localRect = new Rect();
        viewHolder.itemView.getGlobalVisibleRect(localRect);
        int top = localRect.top;
        int bottom = localRect.bottom;
        int itemHeight = viewHolder.itemView.getHeight();
        // Example: visible top 800, height 400, visible bottom 1000 gives a 200 px scroll.
        int viewBottom = top + itemHeight;
        int scrollDistance = viewBottom - bottom;
        if (scrollDistance > 0)
            quickAdapter.getRecyclerView().smoothScrollBy(0, scrollDistance);
    }

    public ScrollIntoViewRunnable(BaseViewHolder holder, WorkTypeLevelTwoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
