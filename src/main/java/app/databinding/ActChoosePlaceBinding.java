/*
 * Concrete binding for the place picker, with no bound variables. It maps the views, passes the
 * action bar and three lists to the base class and tags the root. Its binding pass only clears the
 * dirty flag, so after construction it only holds view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.R;

public class ActChoosePlaceBinding extends ChoosePlaceBinding {

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionBar, 1);
        VIEW_IDS.put(R.id.place_third_list, 2);
        VIEW_IDS.put(R.id.place_first_list, 3);
        VIEW_IDS.put(R.id.place_second_list, 4);
        }

    public ActChoosePlaceBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, and 1 to 4 are the VIEW_IDS entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_IDS));
    }
    private ActChoosePlaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The lists are passed in firstList, secondList, thirdList order, so slots 3, 4 and 2
        // supply place_first_list, place_second_list and place_third_list.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Sets the single initial-bind bit, so hasPendingBindings reports true until the
                // first pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
