/*
 * Reacts to a selection in the settle-mode tag layout. It reads the adapter's selected item and
 * shows or hides the wage input to match. It applies at tap time the same rule the dict observer
 * uses when restoring a saved resume.
 */
package app.resume.edit.listener;

import android.view.View;
import app.databinding.ResumeEditTwoBinding;
import app.ui.adapter.MixWorkTagAdapter;
import app.util.AppUtils;
import com.branelor.worker.bean.WorkerBusinessDictBean;
import com.branelor.worker.module.resume.activity.ResumeEditTwoActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * 结算方式字典选择
 */
public final class SettleModeSelectListener implements TagFlowLayout.OnSelectListener {

    public final ResumeEditTwoActivity activity;

    public SettleModeSelectListener(ResumeEditTwoActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter keeps the chosen settle mode; "discuss" hides and clears the expected wages, any
     * other mode shows them with the mode's unit.
     */
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        ResumeEditTwoBinding binding = (ResumeEditTwoBinding) activity.binding;
        // The position set passed in is ignored. The selected item is read from the adapter
        // instead, so that adapter must be a MixWorkTagAdapter or the cast fails.
        WorkerBusinessDictBean.Payload.DictBean dictBean = ((MixWorkTagAdapter) binding.settleModeTagLayout.getAdapter()).getSelectedBean();
        // With no selected item, the method returns early and leaves the wage section and unit as
        // they were.
        if (dictBean == null) {
            return;
        }
        // 面议时隐藏期望工资输入
        if ("discuss".equals(dictBean.getItemCode())) {
            binding.wageSectionLayout.setVisibility(View.GONE);
            binding.changeSalaryLayoutBg.setVisibility(View.GONE);
            // Clearing the field keeps an amount typed earlier from lingering while the section is
            // hidden.
            binding.wageEdit.setText("");
        } else {
            binding.wageSectionLayout.setVisibility(View.VISIBLE);
            binding.changeSalaryLayoutBg.setVisibility(View.VISIBLE);
        }
        AppUtils.setSafeText(binding.wageUnitText, dictBean.getRemark());
    }
}
