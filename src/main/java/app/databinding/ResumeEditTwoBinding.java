/*
 * Abstract base for the resume edit binding. It declares the constructor that the concrete
 * subclass calls with thirty-eight views in a fixed order. It keeps twenty of them as public final
 * fields for screen code and declares setViewModel for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView;
import com.branelor.worker.ui.view.AutoBoldEditText;
import com.branelor.worker.ui.view.AutoBoldTextView;
import com.branelor.worker.viewmodel.ResumeEditViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ResumeEditTwoBinding extends ViewDataBinding {

    /**
     * The parameter order is the contract with the subclass, which casts array slots into exactly
     * these positions. Reordering or retyping a parameter here needs the same change in the
     * subclass call.
     */
    public ResumeEditTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActionBarCommon actionBar
            , View workModeLine
            , View areaLine
            , View proficiencyLine
            , View timeLimitLine
            , View workTypeLine
            , View settleModeLine
            , View changeSalaryLayoutBg
            , AutoBoldEditText wageEdit
            , FitSoftInputNestedScrollView scrollView
            , AppCompatImageView proficiencyIcon
            , AppCompatImageView settleModeIcon
            , AppCompatImageView workTypeArrow
            , LinearLayout bottomLayout
            , RelativeLayout proficiencySectionLayout
            , RelativeLayout timeLimitSectionLayout
            , RelativeLayout settleModeSectionLayout
            , RelativeLayout areaSectionLayout
            , RelativeLayout workModeSectionLayout
            , RelativeLayout workTypeSectionLayout
            , RelativeLayout wageSectionLayout
            , TagFlowLayout proficiencyTagLayout
            , TagFlowLayout settleModeTagLayout
            , TagFlowLayout timeLimitTagLayout
            , TagFlowLayout workModeTagLayout
            , AppCompatTextView tipText
            , AppCompatTextView wageUnitText
            , TextView areaText
            , AppCompatTextView areaLabel
            , AppCompatTextView titleText
            , AppCompatTextView proficiencyLabel
            , AutoBoldTextView timeLimitLabel
            , AppCompatTextView workTypeLabel
            , AppCompatTextView workTypeText
            , AppCompatTextView settleModeLabel
            , AutoBoldTextView workModeLabel
            , AppCompatTextView changeSalaryLayout
            , AppCompatTextView saveText
    ) {
        // super must come first and receives the binding component, the root view and the local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once; the compiler rejects a final field left
        // unassigned, so a new field also needs an assignment here.
        this.actionBar = actionBar;
        this.changeSalaryLayoutBg = changeSalaryLayoutBg;
        this.wageEdit = wageEdit;
        this.scrollView = scrollView;
        this.wageSectionLayout = wageSectionLayout;
        this.proficiencyTagLayout = proficiencyTagLayout;
        this.settleModeTagLayout = settleModeTagLayout;
        this.timeLimitTagLayout = timeLimitTagLayout;
        this.workModeTagLayout = workModeTagLayout;
        this.wageUnitText = wageUnitText;
        this.areaText = areaText;
        this.areaLabel = areaLabel;
        this.proficiencyLabel = proficiencyLabel;
        this.timeLimitLabel = timeLimitLabel;
        this.workTypeLabel = workTypeLabel;
        this.workTypeText = workTypeText;
        this.settleModeLabel = settleModeLabel;
        this.workModeLabel = workModeLabel;
        this.changeSalaryLayout = changeSalaryLayout;
        this.saveText = saveText;
    }

    /**
     * Abstract, so each concrete binding decides how a view model is applied.
     */
    public abstract void setViewModel(@Nullable ResumeEditViewModel viewModel);

    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final View changeSalaryLayoutBg;
    @NonNull
    public final AutoBoldEditText wageEdit;
    @NonNull
    public final FitSoftInputNestedScrollView scrollView;
    @NonNull
    public final RelativeLayout wageSectionLayout;
    /**
     * The four tag layouts are TagFlowLayout, so a subclass cast for these positions must produce
     * that type.
     */
    @NonNull
    public final TagFlowLayout proficiencyTagLayout;
    @NonNull
    public final TagFlowLayout settleModeTagLayout;
    @NonNull
    public final TagFlowLayout timeLimitTagLayout;
    @NonNull
    public final TagFlowLayout workModeTagLayout;
    @NonNull
    public final AppCompatTextView wageUnitText;
    /**
     * Typed as a plain TextView while most sibling texts are AppCompatTextView; the cast in the
     * subclass must match this type.
     */
    @NonNull
    public final TextView areaText;
    @NonNull
    public final AppCompatTextView areaLabel;
    @NonNull
    public final AppCompatTextView proficiencyLabel;
    /**
     * AutoBoldTextView, like workModeLabel, rather than AppCompatTextView; keep the subclass
     * cast in step.
     */
    @NonNull
    public final AutoBoldTextView timeLimitLabel;
    @NonNull
    public final AppCompatTextView workTypeLabel;
    @NonNull
    public final AppCompatTextView workTypeText;
    @NonNull
    public final AppCompatTextView settleModeLabel;
    @NonNull
    public final AutoBoldTextView workModeLabel;
    @NonNull
    public final AppCompatTextView changeSalaryLayout;
    @NonNull
    public final AppCompatTextView saveText;
}
