package app.work.listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.adapter.WorkTypeLevelOneAdapter;
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

import app.databinding.ChooseWorkTypeBinding;

/**
 * Simulates a click on the first level-one item so the level-two list is filled on entry.
 */
public final class SelectFirstLevelTask implements Runnable {
    public final ChooseWorkTypeActivity activity;

    @Override
    public final void run() {
        OnItemClickListener onItemClickListener = activity.levelOneAdapter.getOnItemClickListener();
        WorkTypeLevelOneAdapter workTypeLevelOneAdapter = activity.levelOneAdapter;
        // Assumes a click listener is set and level one has at least one item; getChildAt(0) may
        // be null if no row is laid out yet.
        onItemClickListener.onItemClick(workTypeLevelOneAdapter, ((ChooseWorkTypeBinding) activity.binding).firstList.getChildAt(0), 0);
        activity.levelOneAdapter.notifyDataSetChanged();
        activity.levelTwoAdapter.notifyDataSetChanged();
    }

    public SelectFirstLevelTask(ChooseWorkTypeActivity activity) {
        this.activity = activity;
    }
}
