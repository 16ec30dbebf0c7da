/*
 * Declares the view references and the bindable view model for the resume display screen;
 * ResumeDisplayBindingImpl fills them in. That subclass passes every view of the layout to the
 * constructor by position, and seventeen of them are kept as fields while the rest, such as the
 * action bar and the title layout, are accepted and dropped. setViewModel supplies the
 * ResumeDisplayViewModel whose LiveData the subclass reads on each binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.viewmodel.ResumeDisplayViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ResumeDisplayBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each binding pass and on each click. Replace it only through
   * setViewModel: writing the field directly sets no dirty bit and schedules no rebind, so the
   * views keep showing the old model.
   */
  @Bindable
  public ResumeDisplayViewModel mViewModel;

  @NonNull
  public final AppCompatImageView picImage;

  @NonNull
  public final LinearLayout picLayout;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final LinearLayout publishBadgeLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView picCountText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final TextView locateText;

  @NonNull
  public final TextView workTypeText;

  @NonNull
  public final TextView wagesText;

  @NonNull
  public final View publishDivider;

  /**
   * Fields are filled purely by parameter position, and many parameters are TextView, so passing
   * views out of order compiles but puts the wrong view in a field.
   */
  public ResumeDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ActionBarCommon actionBar, View bottomLayout, View bottomView,
                              AppCompatImageView picImage, AppCompatImageView publishImage,
                              AppCompatImageView publishBadgeImage, AppCompatImageView rightImg,
                              LinearLayout picLayout, LinearLayout publishLayout,
                              LinearLayout publishBadgeLayout, RelativeLayout rootLayout1,
                              TagFlowLayout tagFlowLayout, TextView picCountText,
                              TextView genderText, TextView groupText, TextView introText,
                              TextView nameText, TextView phoneText, TextView editButton,
                              TextView publishButton, TextView locateText, TextView workTypeText,
                              TextView wagesText, TextView publishHintText, View publishDivider,
                              View publishEmptyLayout, View titleLayout) {
    // The base binding is set up first; the local field count tells it how many LiveData slots the
    // subclass will observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.picImage = picImage;
    this.picLayout = picLayout;
    this.publishLayout = publishLayout;
    this.publishBadgeLayout = publishBadgeLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.picCountText = picCountText;
    this.genderText = genderText;
    this.groupText = groupText;
    this.introText = introText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.editButton = editButton;
    this.publishButton = publishButton;
    this.locateText = locateText;
    this.workTypeText = workTypeText;
    this.wagesText = wagesText;
    this.publishDivider = publishDivider;
  }

  /**
   * In ResumeDisplayBindingImpl this sets the view-model dirty bit, so every LiveData section is
   * read again on the next pass.
   */
  public abstract void setViewModel(@Nullable ResumeDisplayViewModel viewModel);
}
