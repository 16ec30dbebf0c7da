/*
 * Binds the list-page layout, which has a LinearLayout root and no variables. Five slots are
 * looked up once; four go to the superclass and the root stays here. The root is then tagged with
 * this binding, and a single dirty bit triggers one rebind. executeBindings only clears that bit,
 * and onFieldChange never requests another.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.branelor.worker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ListPageBindingImpl extends ListPageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, leaving slots 1 to 4 for these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.stateView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    // the views are looked up once and shared between the superclass and this class
    private ListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows the superclass parameters, so slot 3 comes before slot 2: the
        // multi-state view precedes the refresh layout.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[1]
            , (MultiStateView) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding is kept under its own key on the next line.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between the constructor's rebind request and the first executeBindings, false
            // after that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
