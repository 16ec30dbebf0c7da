/*
 * Holds typed references to the views of the first resume edit form, such as the name, phone, team
 * size and self-introduction inputs, the two MixWorkTag views, the picture list and the next
 * button. A subclass calls the constructor with every view of the layout in one fixed parameter
 * order, and twenty of them are kept as final fields. The subclass also implements setViewModel,
 * which connects a ResumeEditViewModel to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.basic_core.ui.view.FitSoftInputNestedScrollView;
import com.branelor.worker.ui.view.AutoBoldEditText;
import com.branelor.worker.ui.view.MixWorkTag;
import com.branelor.worker.viewmodel.ResumeEditViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base binding for the first resume edit screen. Many constructor views, such as the hint texts, line
 * views and layouts, are not kept as fields.
 */
public abstract class ActResumeEditOneBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon actionBar;

  @NonNull
  public final AppCompatTextView staffCompositionText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RelativeLayout teamSizeLayout;

  @NonNull
  public final AppCompatTextView teamSizeLabel;

  @NonNull
  public final AppCompatTextView staffCompositionLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final MixWorkTag maleTag;

  @NonNull
  public final TextView staffCompositionChooseText;

  @NonNull
  public final AppCompatTextView genderLabel;

  @NonNull
  public final AutoBoldEditText realNameEdit;

  @NonNull
  public final AutoBoldEditText teamSizeEdit;

  @NonNull
  public final AppCompatEditText selfIntroEdit;

  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final AppCompatTextView selfIntroLabel;

  @NonNull
  public final FitSoftInputNestedScrollView scrollView;

  @NonNull
  public final MixWorkTag femaleTag;

  @NonNull
  public final AppCompatTextView realNameLabel;

  @NonNull
  public final AppCompatEditText phoneNumberEdit;

  /**
   * Views are matched to fields only by parameter position. Several parameters share a type, so
   * two AppCompatTextView or AutoBoldEditText views passed in swapped slots still compile but land
   * in the wrong field, and every caller must keep this exact order.
   */
  public ActResumeEditOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ActionBarCommon actionBar, View lineView1, View lineView2,
                           View divider, View lineView3, View lineView4,
                           AutoBoldEditText teamSizeEdit, AppCompatEditText selfIntroEdit,
                           AutoBoldEditText realNameEdit, AppCompatEditText phoneNumberEdit,
                           FitSoftInputNestedScrollView scrollView, AppCompatImageView avatarHintImage,
                           AppCompatImageView avatarImage, RelativeLayout realNameLayout,
                           RelativeLayout staffCompositionLayout, RelativeLayout teamSizeLayout,
                           LinearLayout picLayout, RelativeLayout phoneNumberLayout,
                           RecyclerView picList, AppCompatTextView realNameHint,
                           AppCompatTextView selfIntroCountHint, AppCompatTextView nextButton,
                           MixWorkTag femaleTag, AppCompatTextView staffCompositionText,
                           AppCompatTextView teamSizeLabel, AppCompatTextView selfIntroLabel,
                           AppCompatTextView staffCompositionLabel, AppCompatTextView picLabel,
                           AppCompatTextView genderLabel, MixWorkTag maleTag,
                           AppCompatTextView realNameLabel, TextView staffCompositionChooseText,
                           AppCompatTextView phoneNumberLabel, AppCompatTextView addPicHint) {
    // ViewDataBinding is set up before any field is assigned; the local field count tells it how
    // many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made here, so the @NonNull promise on each field depends on the caller
    // passing real views.
    this.actionBar = actionBar;
    this.divider = divider;
    this.scrollView = scrollView;
    this.avatarImage = avatarImage;
    this.picList = picList;
    this.staffCompositionText = staffCompositionText;
    this.teamSizeLabel = teamSizeLabel;
    this.selfIntroLabel = selfIntroLabel;
    this.femaleTag = femaleTag;
    this.maleTag = maleTag;
    this.staffCompositionLabel = staffCompositionLabel;
    this.staffCompositionChooseText = staffCompositionChooseText;
    this.genderLabel = genderLabel;
    this.teamSizeLayout = teamSizeLayout;
    this.teamSizeEdit = teamSizeEdit;
    this.selfIntroEdit = selfIntroEdit;
    this.nextButton = nextButton;
    this.realNameEdit = realNameEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    this.realNameLabel = realNameLabel;
  }

  public abstract void setViewModel(@Nullable ResumeEditViewModel viewModel);
}
