/*
 * Brings one level-two row into view and then simulates a click on it. The click is handed to
 * LevelTwoItemClickTask after a 100 ms delay, posted on the second list.
 */
package app.work.listener;

import app.databinding.ChooseWorkTypeBinding;

import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

public final class ScrollAndClickTask implements Runnable {
    public final ChooseWorkTypeActivity activity;
    public final int position;

    @Override
    public final void run() {
        ((ChooseWorkTypeBinding) activity.binding).secondList.scrollToPosition(position);
        // Click the item once the scroll has had time to lay it out
        ((ChooseWorkTypeBinding) activity.binding).secondList.postDelayed(new LevelTwoItemClickTask(activity, position), 100L);
    }

    public ScrollAndClickTask(ChooseWorkTypeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
