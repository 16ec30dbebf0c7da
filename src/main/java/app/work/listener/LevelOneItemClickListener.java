/*
 * Reacts to a tap on a level-one work-type row. It marks that row as selected and loads its
 * level-two children into the second list, so the two adapters stay in step.
 */
package app.work.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.bean.WorkTypeBean;
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

public final class LevelOneItemClickListener implements OnItemClickListener {
    public final ChooseWorkTypeActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position must be inside the level-one data, or the get call below throws.
        activity.levelOneAdapter.selectedPosition = position;
        activity.levelOneAdapter.notifyDataSetChanged();
        WorkTypeBean.WorkTypeLevelOne workTypeLevelOne = activity.levelOneAdapter.getData().get(position);
        // The second list now shows only the tapped group's children, replacing what it showed
        // before.
        activity.levelTwoAdapter.setData$com_github_CymChad_brvah(workTypeLevelOne.getTwoLevelCategory());
        // The expanded index is reset to -1 so that an index from the previous level-two list is
        // not carried over to the new one.
        activity.levelTwoAdapter.expandedPosition = -1;
        activity.levelTwoAdapter.notifyDataSetChanged();
    }

    public LevelOneItemClickListener(ChooseWorkTypeActivity activity) {
        this.activity = activity;
    }
}
