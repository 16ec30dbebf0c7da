package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.worker.adapter.WorkAdapter;

/**
 * Forwards a child view click to the adapter's child-click listener, if one is set.
 */
public final class WorkChildClickListener implements View.OnClickListener {
    public final WorkAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        BaseQuickAdapter quickAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        OnItemChildClickListener onItemChildClickListener = quickAdapter.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            // Layout position may lag the data index during pending adapter updates.
            onItemChildClickListener.onItemChildClick(quickAdapter, view, viewHolder.getLayoutPosition());
        }
    }

    public WorkChildClickListener(WorkAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
