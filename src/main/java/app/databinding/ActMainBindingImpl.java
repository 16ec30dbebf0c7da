/*
 * Concrete data binding for the main screen: the constructor maps six slots from the layout, hands
 * them to the base class in its argument order and schedules one bind pass. With no variables or
 * listeners, that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.branelor.basic_core.ui.viewpager.CustomScrollViewPager;
import com.branelor.worker.R;

public class ActMainBindingImpl extends ActMainBinding {

    /**
     * Maps layout ids to slots of the array mapBindings fills; slots 0 and 1 are not listed, so
     * mapBindings fills them from the layout's binding tags, and those are the two views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(R.id.main_tab_divider, 2);
        sViewsWithIds.put(R.id.tabMainMyCenter, 3);
        sViewsWithIds.put(R.id.main_view_pager, 4);
        sViewsWithIds.put(R.id.tabMainLookForWork, 5);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public ActMainBindingImpl(DataBindingComponent component, View root) {
        // Six slots, 0 to 5, which covers the highest index in sViewsWithIds.
        this(component, root, mapBindings(component, root, 6, sViewsWithIds));
    }

    private ActMainBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Slot 5 becomes tabMainLookForWork, slot 2 becomes tabDivider and slot 3 becomes
        // tabMainMyCenter.
        super(component, root, 0, (LinearLayout) objects[1], (View) objects[5], (View) objects[2], (View) objects[3], (CustomScrollViewPager) objects[4]);
        // All bits are dirty while the views are wired; the synchronized block below narrows this
        // to the single initial bit.
        this.mDirtyFlags = -1L;
        this.tabContainer.setTag(null);
        (this.rootLayout = (RelativeLayout) objects[0]).setTag(null);
        // Tagging the root with this instance lets the data-binding library return this binding
        // for the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables or listeners are bound, so a pass only clears the flags and
            // hasPendingBindings becomes false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int onFieldChange_ID, Object value, int flag) {
        return false;
    }

}
