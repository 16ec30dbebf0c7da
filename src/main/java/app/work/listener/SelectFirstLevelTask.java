/*
 * Selects the first level-one work type automatically, by calling the level-one adapter's
 * item-click listener for position 0. It then redraws both lists.
 */
package app.work.listener;

import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

import app.databinding.ChooseWorkTypeBinding;

public final class SelectFirstLevelTask implements Runnable {
    public final ChooseWorkTypeActivity activity;

    @Override
    public final void run() {
        // The level-one data must hold at least one row. If nothing is laid out yet, getChildAt(0)
        // may be null, and that null is passed as the view.
        activity.levelOneAdapter.getOnItemClickListener().onItemClick(activity.levelOneAdapter, ((ChooseWorkTypeBinding) activity.binding).firstList.getChildAt(0), 0);
        // Both adapters are notified again after the simulated click, so both lists redraw
        // together even if the listener did not notify them.
        activity.levelOneAdapter.notifyDataSetChanged();
        activity.levelTwoAdapter.notifyDataSetChanged();
    }

    public SelectFirstLevelTask(ChooseWorkTypeActivity activity) {
        this.activity = activity;
    }
}
