package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView;
import com.branelor.worker.ui.view.AutoBoldEditText;
import com.branelor.worker.ui.view.MixWorkTag;
import com.branelor.worker.viewmodel.ResumeEditViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ResumeEditBinding2 extends ResumeEditBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so ids start
     * at 1 and the array needs 35 entries.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts at -1 so every bit counts as dirty until the constructor narrows it.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        viewIndexMap.put(2131296284, 1);
        viewIndexMap.put(2131296522, 2);
        viewIndexMap.put(2131296599, 3);
        viewIndexMap.put(2131297012, 4);
        viewIndexMap.put(2131297061, 5);
        viewIndexMap.put(2131296784, 6);
        viewIndexMap.put(2131297055, 7);
        viewIndexMap.put(2131296491, 8);
        viewIndexMap.put(2131296457, 9);
        viewIndexMap.put(2131296781, 10);
        viewIndexMap.put(2131297048, 11);
        viewIndexMap.put(2131297047, 12);
        viewIndexMap.put(2131297054, 13);
        viewIndexMap.put(2131296454, 14);
        viewIndexMap.put(2131296782, 15);
        viewIndexMap.put(2131297049, 16);
        viewIndexMap.put(2131297050, 17);
        viewIndexMap.put(2131296600, 18);
        viewIndexMap.put(2131296455, 19);
        viewIndexMap.put(2131296783, 20);
        viewIndexMap.put(2131297051, 21);
        viewIndexMap.put(2131296489, 22);
        viewIndexMap.put(2131297052, 23);
        viewIndexMap.put(2131296456, 24);
        viewIndexMap.put(2131296785, 25);
        viewIndexMap.put(2131297057, 26);
        viewIndexMap.put(2131296492, 27);
        viewIndexMap.put(2131296458, 28);
        viewIndexMap.put(2131297053, 29);
        viewIndexMap.put(2131296490, 30);
        viewIndexMap.put(2131297045, 31);
        viewIndexMap.put(2131297046, 32);
        viewIndexMap.put(2131296817, 33);
        viewIndexMap.put(2131297056, 34);
    }

    /**
     * 35 must stay one more than the highest index in viewIndexMap, or the constructor's casts go
     * past the array.
     */
    public ResumeEditBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 35, viewIndexMap));
    }

    // 先映射出所有控件，再交给父类构造
    private ResumeEditBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type at that index in viewIndexMap; a mismatch throws
        // ClassCastException when the layout is inflated.
        super(component, view, 0, (ActionBarCommon) bindings[1], (View) bindings[14], (View) bindings[19], (View) bindings[24], (View) bindings[9], (View) bindings[28], (AutoBoldEditText) bindings[22], (AppCompatEditText) bindings[30], (AutoBoldEditText) bindings[8], (AppCompatEditText) bindings[27], (FitSoftInputNestedScrollView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[18], (RelativeLayout) bindings[10], (RelativeLayout) bindings[15], (RelativeLayout) bindings[20], (LinearLayout) bindings[6], (RelativeLayout) bindings[25], (RecyclerView) bindings[33], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[32], (MixWorkTag) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[29], (MixWorkTag) bindings[13], (AppCompatTextView) bindings[7], (TextView) bindings[34], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the root view with this binding is what lets a later lookup on the same view
        // return this instance instead of binding again.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending change so the first rebind pass runs; executeBindings() later clears
            // it back to 0.
            dirtyFlags = 0x2L;
        }
        // Called only after all fields and the tag are set, since it may use them.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears every pending change under the same lock that hasPendingBindings() reads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ResumeEditViewModel viewModel) {

    }
}
