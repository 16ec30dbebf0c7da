/*
 * Binds a layout with a LinearLayout root. mapBindings looks up six view slots once; the
 * superclass gets five of them and this class keeps the root. After the root is tagged with this
 * binding, one dirty bit is set and a rebind is requested, and hasPendingBindings stays true until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.worker.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binding for a layout with an action bar, a search bar, two lists and a confirm button, and no
 * variables, so a rebind only clears the dirty flag.
 */
public class ChooseWorkTypeBindingImpl extends ChooseWorkTypeBinding  {

    /**
     * Slot 0 is the root, so the five ids take slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.chooseLayout, 2);
        sViewsWithIds.put(R.id.firstRecyclerView, 3);
        sViewsWithIds.put(R.id.secondRecyclerView, 4);
        sViewsWithIds.put(R.id.hintTextView, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ChooseWorkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    // the views are looked up once and shared between the superclass and this class
    private ChooseWorkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order must match the superclass constructor; slots 3 and 4 are both RecyclerView, so
        // swapping them would compile but exchange the two lists.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding is stored under a separate key just below.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the starting -1 with a single bit, so hasPendingBindings reports one
                // pending bind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

}
