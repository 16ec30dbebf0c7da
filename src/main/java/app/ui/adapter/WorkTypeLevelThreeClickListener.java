/*
 * Handles a tap on a third-level work type. It hands the tapped item and the adapter's multiSelect
 * flag to the ChooseWorkType service found through Router. When multiSelect is set it closes the
 * current screen, and it always refreshes the tapped row.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.branelor.worker.adapter.WorkTypeLevelThreeAdapter;
import com.branelor.worker.router.ChooseWorkType;
import com.blankj.utilcode.util.ActivityUtils;
import router.Router;


public final class WorkTypeLevelThreeClickListener implements OnItemClickListener {
    public final WorkTypeLevelThreeAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The adapter passed to onItemClick is not used; the one given at construction is.
        WorkTypeLevelThreeAdapter levelThreeAdapter = this.adapter;
        Router.instance.getService(ChooseWorkType.class).chooseWorkType(
                levelThreeAdapter.getData().get(position)
                , levelThreeAdapter.multiSelect);
        if (levelThreeAdapter.multiSelect) {
            // The adapter's context is finished when it is an Activity; otherwise the topmost
            // activity, if there is one, is finished instead.
            if (levelThreeAdapter.getContext() instanceof Activity) {
                ((Activity) levelThreeAdapter.getContext()).finish();
            } else if (ActivityUtils.getTopActivity() != null) {
                ActivityUtils.getTopActivity().finish();
            }
        }

        levelThreeAdapter.notifyItemChanged(position);
    }

    public WorkTypeLevelThreeClickListener(WorkTypeLevelThreeAdapter adapter) {
        this.adapter = adapter;
    }
}
