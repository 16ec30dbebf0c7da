/*
 * Binding for the resume edit screen. The public constructor has ViewDataBinding.mapBindings
 * gather 35 views into an array using viewIndexMap. The private constructor casts each slot to the
 * widget type the superclass expects and passes it up. Besides the views, the class keeps only a
 * dirty-flag field: executeBindings() writes no view values and just clears it, and
 * onFieldChange() never reports a change.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView;
import com.branelor.worker.R;
import com.branelor.worker.ui.view.AutoBoldEditText;
import com.branelor.worker.ui.view.MixWorkTag;
import com.branelor.worker.viewmodel.ResumeEditViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ActResumeEditOneBindingImpl extends ActResumeEditOneBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed and holds the root
     * RelativeLayout, so the slots run 0 to 34 and mapBindings is given 35.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit set of pending changes. The -1 marks everything dirty until the constructor overwrites
     * it under the lock, and any nonzero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        // Each slot number must match the index the private constructor reads for that view. For
        // example, resume_edit_name goes to slot 22, which is cast to AutoBoldEditText. Changing a
        // number alone passes the wrong view up or throws ClassCastException.
        viewIndexMap.put(R.id.actionBar, 1);
        viewIndexMap.put(R.id.scrollView, 2);
        viewIndexMap.put(R.id.resume_hint_icon, 3);
        viewIndexMap.put(R.id.resume_tip_text, 4);
        viewIndexMap.put(R.id.resume_add_pic_hint, 5);
        viewIndexMap.put(R.id.resume_edit_layout_photo, 6);
        viewIndexMap.put(R.id.resume_edit_title, 7);
        viewIndexMap.put(R.id.resume_edit_intro, 8);
        viewIndexMap.put(R.id.resume_edit_line3, 9);
        viewIndexMap.put(R.id.resume_edit_layout_base, 10);
        viewIndexMap.put(R.id.resume_edit_add_pic, 11);
        viewIndexMap.put(R.id.resume_edit_skill_tags, 12);
        viewIndexMap.put(R.id.resume_edit_exp_tags, 13);
        viewIndexMap.put(R.id.resume_edit_line1, 14);
        viewIndexMap.put(R.id.resume_edit_layout_count, 15);
        viewIndexMap.put(R.id.resume_edit_cancel, 16);
        viewIndexMap.put(R.id.resume_edit_save, 17);
        viewIndexMap.put(R.id.resume_edit_avatar, 18);
        viewIndexMap.put(R.id.resume_edit_line2, 19);
        viewIndexMap.put(R.id.resume_edit_bottom_layout, 20);
        viewIndexMap.put(R.id.resume_edit_count, 21);
        viewIndexMap.put(R.id.resume_edit_name, 22);
        viewIndexMap.put(R.id.resume_edit_pic_hint, 23);
        viewIndexMap.put(R.id.resume_edit_divider, 24);
        viewIndexMap.put(R.id.resume_edit_layout_skill, 25);
        viewIndexMap.put(R.id.resume_edit_new_skill, 26);
        viewIndexMap.put(R.id.resume_edit_wages, 27);
        viewIndexMap.put(R.id.resume_edit_line4, 28);
        viewIndexMap.put(R.id.resume_edit_hint, 29);
        viewIndexMap.put(R.id.resume_edit_phone, 30);
        viewIndexMap.put(R.id.resume_edit_phone_hint, 31);
        viewIndexMap.put(R.id.resume_edit_direction_hint, 32);
        viewIndexMap.put(R.id.resume_edit_pic_list, 33);
        viewIndexMap.put(R.id.resume_edit_error, 34);
    }

    public ActResumeEditOneBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 35, viewIndexMap));
    }

    // 先映射出所有控件，再交给父类构造
    private ActResumeEditOneBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 1 (actionBar)
        // comes first and slot 14 (resume_edit_line1) second. The 0 is the number of observed
        // fields, which agrees with onFieldChange() tracking nothing.
        super(component, view, 0, (ActionBarCommon) bindings[1], (View) bindings[14], (View) bindings[19], (View) bindings[24], (View) bindings[9], (View) bindings[28], (AutoBoldEditText) bindings[22], (AppCompatEditText) bindings[30], (AutoBoldEditText) bindings[8], (AppCompatEditText) bindings[27], (FitSoftInputNestedScrollView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[18], (RelativeLayout) bindings[10], (RelativeLayout) bindings[15], (RelativeLayout) bindings[20], (LinearLayout) bindings[6], (RelativeLayout) bindings[25], (RecyclerView) bindings[33], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[32], (MixWorkTag) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[29], (MixWorkTag) bindings[13], (AppCompatTextView) bindings[7], (TextView) bindings[34], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from that
        // view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending change so the first rebind pass runs; executeBindings() later clears
            // it back to 0.
            dirtyFlags = 0x2L;
        }
        // Schedules the pass that ends in executeBindings(); it comes after the flags are set so
        // that pass sees the pending change.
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
            // Any nonzero bit, including the 0x2 from the constructor, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void setViewModel(ResumeEditViewModel viewModel) {

    }
}
