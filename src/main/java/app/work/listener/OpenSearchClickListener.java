/*
 * Opens the work-type search screen and hands it the ids chosen so far. The search screen can then
 * show those entries as already picked.
 */
package app.work.listener;

import android.content.Intent;
import android.view.View;

import com.branelor.worker.module.work.activity.ChooseWorkTypeActivity;
import com.branelor.worker.module.work.activity.SearchWorkTypeActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final ChooseWorkTypeActivity activity;

    @Override
    public final void onClick(View view) {
        // The ids are copied into an ArrayList<Integer>, because that is the type
        // putIntegerArrayListExtra accepts. The list order follows the set's iteration order.
        ArrayList<Integer> arrayList = new ArrayList<>();
        Iterator<Integer> it = activity.selectedIds.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        Intent intent = new Intent(activity, SearchWorkTypeActivity.class);
        // The receiving screen must read the ids back under the same "SELECTED_SET" key.
        intent.putIntegerArrayListExtra("SELECTED_SET", arrayList);
        activity.startActivity(intent);
    }

    public OpenSearchClickListener(ChooseWorkTypeActivity activity) {
        this.activity = activity;
    }
}
