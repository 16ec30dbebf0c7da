/*
 * Turns the user's picks in the three-level work-type tree into a result for the screen that
 * opened the chooser. It walks every level-one group, then each level-two group under it, then
 * each level-three entry. It keeps the entries whose id is in the activity's selectedIds, returns
 * them as a serializable list, and closes the chooser.
 */
package app.work.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branelor.worker.bean.WorkTypeBean;
import com.branelor.worker.bean.WorkTypeUploadBean;
import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ConfirmWorkTypeClickListener implements View.OnClickListener {
    public final ChooseWorkTypeActivity activity;

    @Override
    public final void onClick(View view) {
        // Results come out in tree order, not in the order they were picked. An id found under two
        // branches yields two entries. With nothing selected, an empty list is still returned as
        // RESULT_OK.
        ArrayList arrayList = new ArrayList();
        for (Object obj : activity.levelOneAdapter.getData()) {
            WorkTypeBean.WorkTypeLevelOne workTypeLevelOne = (WorkTypeBean.WorkTypeLevelOne) obj;
            Iterator it = workTypeLevelOne.getTwoLevelCategory().iterator();
            while (it.hasNext()) {
                WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo workTypeLevelTwo = (WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo) it.next();
                for (WorkTypeBean.WorkTypeLevelOne.WorkTypeLevelTwo.WorkTypeLevelThree workTypeLevelThree : workTypeLevelTwo.getWorkTypeList()) {
                    if (activity.selectedIds.contains(workTypeLevelThree.getId())) {
                        // Each entry records its name, category id, id and its ancestor path.
                        // Example: a level-one group with category 3, holding a level-two group
                        // with category 7, holding selected item 42, gives an entry with path [3,
                        // 7].
                        arrayList.add(new WorkTypeUploadBean(workTypeLevelThree.getName(), workTypeLevelThree.getCategoryId(), workTypeLevelThree.getId(), CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(workTypeLevelOne.getCategoryId()), Integer.valueOf(workTypeLevelTwo.getCategoryId())})));
                    }
                }
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", arrayList);
        intent.putExtras(bundle);
        // The list travels under the "result" key.
        activity.setResult(Activity.RESULT_OK, intent);
        // The result is set before finish so it is delivered when the chooser closes.
        activity.finish();
    }

    public ConfirmWorkTypeClickListener(ChooseWorkTypeActivity activity) {
        this.activity = activity;
    }
}
