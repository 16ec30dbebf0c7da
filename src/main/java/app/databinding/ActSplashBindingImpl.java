/*
 * Binds a layout whose header RelativeLayout is itself the root, with no variables. The
 * constructor looks up eleven view slots, hands them to the superclass, tags the root with this
 * binding and requests a rebind. executeBindings then only clears the dirty flag, and
 * hasPendingBindings reads that flag alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.R;

/**
 * Binding for the splash screen. The header layout at slot 0 is the root, and nothing is bound to data.
 */
public class ActSplashBindingImpl extends ActSplashBinding  {

    /**
     * Ten view ids take slots 1 to 10; slot 0 is the root and needs no id here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.labelView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.valueView, 5);
        sViewsWithIds.put(R.id.unitView, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.labelLayout, 8);
        sViewsWithIds.put(R.id.dateView, 9);
        sViewsWithIds.put(R.id.amountView, 10);
    }
    public long mDirtyFlags = -1L;

    public ActSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 covers slot 0 plus the ten mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    // the views are looked up once and handed to the superclass
    private ActSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: slot 8 is the label
        // layout, slot 10 the amount view and slot 7 the divider.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[7]
            );
        // headerLayout is slot 0, the root, so this clears the root's plain tag; the binding is
        // stored under its own key on the next line.
        this.headerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0x1 is set, so exactly one bind is pending until executeBindings runs.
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
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }


}
