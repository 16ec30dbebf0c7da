/*
 * Applies a choice from a bottom-sheet list to the resume draft. The clicked position picks the
 * dictionary entry whose code and name are stored on the draft, and the matching label is shown.
 * The team-size row is then shown or hidden according to the chosen code.
 */
package app.resume.edit.listener;

import android.view.View;

import app.databinding.ActResumeEditOneBinding;
import app.bottomsheet.OnSheetItemClickListener;
import com.branelor.worker.bean.ResumeDetailBean;
import com.branelor.worker.bean.WorkerBusinessDictBean;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StaffCompositionSelectListener implements OnSheetItemClickListener {

    public final ResumeEditOneActivity activity;
    /**
     * Labels shown to the user. Entry i must describe the same option as dictList entry i, because
     * one position indexes both.
     */
    public final String[] groupArray;

    public StaffCompositionSelectListener(ResumeEditOneActivity activity, String[] groupArray) {
        this.activity = activity;
        this.groupArray = groupArray;
    }

    @Override
    public final void onItemClick(View view, int position) {
        ResumeDetailBean detail = activity.resumeDetail;
        List dictList = activity.dictList;
        // Assumes resumeDetail and dictList are non-null and that position is within dictList's
        // bounds.
        detail.setStaffComposition(((WorkerBusinessDictBean.Payload.DictBean) dictList.get(position)).getItemCode());
        ResumeDetailBean detailForName = activity.resumeDetail;
        List dictListForName = activity.dictList;
        detailForName.setStaffCompositionName(((WorkerBusinessDictBean.Payload.DictBean) dictListForName.get(position)).getItemName());
        ((ActResumeEditOneBinding) activity.binding).staffCompositionText.setText(groupArray[position]);
        ResumeDetailBean detailForCheck = activity.resumeDetail;
        // The bottom layout and divider are hidden only for the "person" code and
        // shown for every other code.
        int visibility = View.VISIBLE;
        if (Intrinsics.areEqual(detailForCheck.getStaffComposition(), "person")) {
            visibility = View.GONE;
        }
        ((ActResumeEditOneBinding) activity.binding).teamSizeLayout.setVisibility(visibility);
        ((ActResumeEditOneBinding) activity.binding).divider.setVisibility(visibility);
        // Hiding the row also clears its text, so a team size typed earlier does not stay in the
        // form. The submit checks look at the team size only while the row is visible.
        if (((ActResumeEditOneBinding) activity.binding).teamSizeLayout.getVisibility() == View.GONE) {
            ((ActResumeEditOneBinding) activity.binding).teamSizeEdit.setText("");
        }
    }
}
