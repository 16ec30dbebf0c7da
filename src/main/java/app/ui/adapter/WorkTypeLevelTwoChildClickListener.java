/*
 * Accordion toggle for second-level work type rows: expandedPosition holds the one expanded row or
 * -1. A tap expands the tapped row, or collapses it if it was already expanded. Only rows whose
 * state changed are refreshed.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.branelor.worker.adapter.WorkTypeLevelTwoAdapter;

public final class WorkTypeLevelTwoChildClickListener implements OnItemChildClickListener {
    public final WorkTypeLevelTwoAdapter adapter;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        int oldExpandedPosition;
        WorkTypeLevelTwoAdapter levelTwoAdapter = this.adapter;
        int previousExpandedPosition = levelTwoAdapter.expandedPosition;

        // A stale index past the end of the data counts as no previous row, so no refresh is
        // requested for it.
        if (previousExpandedPosition != -1 && previousExpandedPosition < levelTwoAdapter.getData().size()) {
            oldExpandedPosition = levelTwoAdapter.expandedPosition;
        } else {
            oldExpandedPosition = -1;
        }

        // Example: with row 2 expanded, tapping 5 refreshes rows 2 and 5; tapping 5 again sets -1
        // and refreshes only row 5.
        if (levelTwoAdapter.expandedPosition == position) {
            levelTwoAdapter.expandedPosition = -1;
        } else {
            levelTwoAdapter.expandedPosition = position;
        }

        if (oldExpandedPosition >= 0) {
            levelTwoAdapter.notifyItemChanged(oldExpandedPosition);
        }

        if (levelTwoAdapter.expandedPosition >= 0) {
            levelTwoAdapter.notifyItemChanged(levelTwoAdapter.expandedPosition);
        }
    }

    public WorkTypeLevelTwoChildClickListener(WorkTypeLevelTwoAdapter adapter) {
        this.adapter = adapter;
    }
}
