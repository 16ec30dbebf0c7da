/*
 * Forwards a click on a child view of an EnrollWorkAdapter row to the adapter's registered item
 * child click listener, with the row position read when the click happens. Nothing happens when no
 * listener is registered.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.worker.adapter.EnrollWorkAdapter;

public final class EnrollChildClickListener implements View.OnClickListener {
    public final EnrollWorkAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(adapter, view, holder.getLayoutPosition());
        }
    }

    public EnrollChildClickListener(EnrollWorkAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
