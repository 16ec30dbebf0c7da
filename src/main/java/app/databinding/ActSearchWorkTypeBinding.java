/*
 * Concrete binding for the work type search screen, with no bound variables. It maps eleven slots,
 * passes the action bar and seven content views to the base class and keeps three layouts as its
 * own fields. It then requests an initial bind whose only effect is clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.R;

public class ActSearchWorkTypeBinding extends SearchWorkTypeBinding {

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Slots 0 to 2 hold the content, title and footer layouts, so these id entries start at 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.search_header_divider, 3);
        VIEW_IDS.put(R.id.search_loading_view, 4);
        VIEW_IDS.put(R.id.actionBar, 5);
        VIEW_IDS.put(R.id.search_input_edit, 6);
        VIEW_IDS.put(R.id.search_clear_icon, 7);
        VIEW_IDS.put(R.id.search_empty_text, 8);
        VIEW_IDS.put(R.id.search_list_container, 9);
        VIEW_IDS.put(R.id.search_result_list, 10);
        }

    public ActSearchWorkTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 2 are the tagged layouts and 3 to 10 the VIEW_IDS entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, VIEW_IDS));
    }
    private ActSearchWorkTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // headerDivider takes slot 3 and loadingView slot 4. Both are cast to View, so a swapped
        // index would not fail at runtime.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Each layout in slots 0 to 2 was found by its layout tag, and that tag is cleared once
        // the view is stored.
        this.contentLayout.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        // The root is tagged with this binding under the dataBinding key after its layout tags are
        // cleared.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set, so hasPendingBindings stays true until
                // executeBindings runs.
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
            // Clearing the flag is the whole binding pass; no view receives data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
