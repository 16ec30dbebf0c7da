/*
 * Concrete binding for a resume edit screen. The constructor maps thirty-nine slots, passes slots
 * 1 to 38 by position to the base constructor, tags the root and requests an initial bind. No
 * variable is bound and executeBindings only clears the flags, so the screen's behaviour lives in
 * code that uses the exposed view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.R;
import com.branelor.worker.viewmodel.ResumeEditViewModel;

public class ActResumeEditTwoBinding extends ResumeEditTwoBinding {

    /**
     * Starts with every bit set; the constructor narrows it to 0x2 and executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The slot numbers must agree with the indexes read in the private constructor; slot 0 is kept
     * for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionBar, 1);
        VIEW_IDS.put(R.id.scrollView, 2);
        VIEW_IDS.put(R.id.resume_hint_icon, 3);
        VIEW_IDS.put(R.id.resume_tip_text, 4);
        VIEW_IDS.put(R.id.resume_add_pic_hint, 5);
        VIEW_IDS.put(R.id.resume_two_skill_section, 6);
        VIEW_IDS.put(R.id.resume_two_phone_text, 7);
        VIEW_IDS.put(R.id.resume_two_phone, 8);
        VIEW_IDS.put(R.id.resume_two_add_wanted_icon, 9);
        VIEW_IDS.put(R.id.resume_two_phone_bg, 10);
        VIEW_IDS.put(R.id.resume_two_intro_section, 11);
        VIEW_IDS.put(R.id.resume_two_education_text, 12);
        VIEW_IDS.put(R.id.resume_two_email, 13);
        VIEW_IDS.put(R.id.resume_two_add_skill_icon, 14);
        VIEW_IDS.put(R.id.resume_two_education_bg, 15);
        VIEW_IDS.put(R.id.resume_two_history_section, 16);
        VIEW_IDS.put(R.id.resume_two_age, 17);
        VIEW_IDS.put(R.id.resume_two_skill_tags, 18);
        VIEW_IDS.put(R.id.resume_two_age_bg, 19);
        VIEW_IDS.put(R.id.resume_two_jobs_section, 20);
        VIEW_IDS.put(R.id.resume_two_gender, 21);
        VIEW_IDS.put(R.id.resume_two_wanted_tags, 22);
        VIEW_IDS.put(R.id.resume_two_email_bg, 23);
        VIEW_IDS.put(R.id.resume_two_cert_section, 24);
        VIEW_IDS.put(R.id.resume_two_welfare_tags, 25);
        VIEW_IDS.put(R.id.resume_two_cert_tags, 26);
        VIEW_IDS.put(R.id.resume_two_address_bg, 27);
        VIEW_IDS.put(R.id.resume_two_projects_section, 28);
        VIEW_IDS.put(R.id.resume_two_gender_text, 29);
        VIEW_IDS.put(R.id.resume_two_jobs_tags, 30);
        VIEW_IDS.put(R.id.resume_two_gender_bg, 31);
        VIEW_IDS.put(R.id.resume_two_bottom_layout, 32);
        VIEW_IDS.put(R.id.resume_two_wanted_section, 33);
        VIEW_IDS.put(R.id.resume_two_salary, 34);
        VIEW_IDS.put(R.id.resume_two_save, 35);
        VIEW_IDS.put(R.id.resume_two_name_edit, 36);
        VIEW_IDS.put(R.id.resume_two_salary_bg, 37);
        VIEW_IDS.put(R.id.resume_two_address, 38);
        }

    public ActResumeEditTwoBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is 39: slot 0 for the root and 1 to 38 for VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, VIEW_IDS));
    }
    private ActResumeEditTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base parameter type at its position, which the compiler checks,
        // and the inflated view's class, or a ClassCastException is thrown at runtime. For
        // example, slot 2 from R.id.scrollView must be a FitSoftInputNestedScrollView and is
        // passed as the tenth view.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[37]
            , (com.branelor.worker.ui.view.AutoBoldEditText) bindings[36]
            , (com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[26]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[18]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[22]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.branelor.worker.ui.view.AutoBoldTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.branelor.worker.ui.view.AutoBoldTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set; the first pass clears it without touching any
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ResumeEditViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags so hasPendingBindings turns false; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
