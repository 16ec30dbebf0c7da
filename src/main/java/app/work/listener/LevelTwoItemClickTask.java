/*
 * Replays a child click on one level-two row. It calls the adapter's registered child-click
 * listener with the second list as the view. If no listener is registered, it does nothing.
 */
package app.work.listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

import app.databinding.ChooseWorkTypeBinding;

public final class LevelTwoItemClickTask implements Runnable {
    public final ChooseWorkTypeActivity activity;
    public final int position;

    @Override
    public final void run() {
        OnItemChildClickListener onItemChildClickListener = activity.levelTwoAdapter.getOnItemChildClickListener();
        if (onItemChildClickListener != null) {
            // The list view itself is passed in, not the row's child view, so the handler must not
            // depend on which child was hit.
            onItemChildClickListener.onItemChildClick(activity.levelTwoAdapter, ((ChooseWorkTypeBinding) activity.binding).secondList, position);
        }
    }

    public LevelTwoItemClickTask(ChooseWorkTypeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
