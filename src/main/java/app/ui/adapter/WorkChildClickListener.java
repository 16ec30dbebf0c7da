/*
 * Relays a tap on a child view inside a WorkAdapter row to the adapter's item child click
 * listener, if one is set. The row index is taken from the holder at the moment of the click, not
 * when the listener was created.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.worker.adapter.WorkAdapter;

public final class WorkChildClickListener implements View.OnClickListener {
    public final WorkAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(adapter, view, holder.getLayoutPosition());
        }
    }

    public WorkChildClickListener(WorkAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
