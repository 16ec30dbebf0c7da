/*
 * Concrete data binding for a mixed work tag row: the constructor maps three slots from the
 * layout, passes the title and action views to the base class and schedules one initial bind pass
 * that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.branelor.worker.R;

/**
 * Binds a mixed work tag with no variables, so the only dirty state is the initial
 * bind.
 */
public class ItemMixWorkTagBindingImpl extends ItemMixWorkTagBinding {

    /**
     * The action view goes to slot 1 and the title to slot 2; slot 0, the root layout, is filled
     * from its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(R.id.mix_tag_action, 1);
        sViewsWithIds.put(R.id.mix_tag_title, 2);

    }

    public ItemMixWorkTagBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sViewsWithIds));
    }

    private ItemMixWorkTagBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Slot order differs from the argument order: slot 2 becomes titleText and slot 1 becomes
        // actionText.
        super(component, root, 0, (TextView) objects[2], (AppCompatTextView) objects[1]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) objects[0]).setTag(null);
        // Lets the data-binding library find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
    public boolean onFieldChange(int i, Object o, int j) {
        return false;
    }
}
