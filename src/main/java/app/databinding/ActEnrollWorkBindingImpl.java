/*
 * Binds a layout whose root is a RelativeLayout, looking up each view once by id. The constructor
 * tags the root with this binding, marks the binding dirty and requests a rebind. executeBindings
 * only clears the flag, because there are no variables or observed fields to push into views.
 * hasPendingBindings reads that one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Binding for the enrolment-done page, with a RelativeLayout root and no variables.
 */
public class ActEnrollWorkBindingImpl extends ActEnrollWorkBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the six ids take slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.iconLeftView, 2);
        sViewsWithIds.put(R.id.leftTextView, 3);
        sViewsWithIds.put(R.id.rightTextView, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textRightView, 6);
    }
    /**
     * Starts at -1 so every bit reads as dirty; the constructor then narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActEnrollWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 plus the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    // the views are looked up once and shared between the superclass and this class
    private ActEnrollWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the superclass parameter order. Slot 5 becomes homeButton and slot 6
        // becomes enrollListButton, so their ids do not match their field names.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; the binding is stored under a separate key on the next
        // line, so the two do not clash.
        this.rootLayout.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true.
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
