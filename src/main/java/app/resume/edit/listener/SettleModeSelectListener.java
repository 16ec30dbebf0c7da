package app.resume.edit.listener;

import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 结算方式字典选择
 */
public final class SettleModeSelectListener implements TagFlowLayout.OnSelectListener {

    /**
     * Screen whose settle mode selection this listener handles.
     */
    public final ResumeEditTwoActivity activity;

    public SettleModeSelectListener(ResumeEditTwoActivity activity) {
        this.activity = activity;
    }
}
