package app.work.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.adapter.WorkTypeLevelOneAdapter;
import com.branelor.worker.adapter.WorkTypeLevelTwoAdapter;
import com.branelor.worker.bean.WorkTypeBean;
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

import java.util.List;

/**
 * Selecting a level-one category highlights it and swaps the level-two list for its children.
 */
public final class LevelOneItemClickListener implements OnItemClickListener {
    public final ChooseWorkTypeActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WorkTypeLevelOneAdapter workTypeLevelOneAdapter = activity.levelOneAdapter;
        workTypeLevelOneAdapter.selectedPosition = position;
        workTypeLevelOneAdapter.notifyDataSetChanged();
        // Position must be within the level-one data or this get throws.
        WorkTypeBean.WorkTypeLevelOne workTypeLevelOne = activity.levelOneAdapter.getData().get(position);
        WorkTypeLevelTwoAdapter workTypeLevelTwoAdapter = activity.levelTwoAdapter;
        List<WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo> twoLevelCategory = workTypeLevelOne.getTwoLevelCategory();
        workTypeLevelTwoAdapter.setData$com_github_CymChad_brvah(twoLevelCategory);
        WorkTypeLevelTwoAdapter workTypeLevelTwoAdapter2 = activity.levelTwoAdapter;
        // Reset to -1 so no row of the new level-two list starts expanded.
        workTypeLevelTwoAdapter2.expandedPosition = -1;
        workTypeLevelTwoAdapter2.notifyDataSetChanged();
    }

    public LevelOneItemClickListener(ChooseWorkTypeActivity activity) {
        this.activity = activity;
    }
}
