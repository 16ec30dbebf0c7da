/*
 * Concrete data binding for one report record row: mapBindings collects five slots, four by id and
 * the root layout from its binding tag, and the constructor hands the text layout and three text
 * views to the base class in the base class's argument order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.branelor.worker.R;

/**
 * Binds a report record row; no variables, so binding only clears the flag.
 */
public class ItemReportRecordBindingImpl extends ItemReportRecordBinding {

    /**
     * Slot 0 is not listed, so mapBindings fills it with the root layout from its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(R.id.tv_report_time, 1);
        sViewsWithIds.put(R.id.record_text_layout, 2);
        sViewsWithIds.put(R.id.tv_work_type, 3);
        sViewsWithIds.put(R.id.tv_report_content, 4);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public ItemReportRecordBindingImpl(DataBindingComponent component, View root) {
        // Five slots, 0 to 4, which covers the highest index in sViewsWithIds.
        this(component, root, mapBindings(component, root, 5, sViewsWithIds));
    }

    private ItemReportRecordBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Arguments go in the order slot 2 layout, slot 4 content, slot 1 time, slot 3 work type,
        // so the id table and these indexes must change together.
        super(component, root, 0, (LinearLayout) objects[2], (TextView) objects[4], (TextView) objects[1], (TextView) objects[3]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the initial-bind flag; executeBindings clears it and nothing shown here
            // sets it again, so after the first pass hasPendingBindings stays false.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
