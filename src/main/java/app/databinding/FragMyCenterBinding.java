/*
 * Declares the view holder for a screen whose clicks go through a
 * PersonInfoFragment.ResumeEntryClickHandler. A generated subclass passes the looked-up views by
 * position, and the constructor forwards the binding component, root and local field count to
 * ViewDataBinding before copying a subset into final fields. The handler sits in a plain public
 * field. The abstract setClickHandler lets the subclass react when the handler changes, which a
 * direct write to the field would bypass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.resume.observers.PersonInfoFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base binding for the my-center page. It holds the entry click handler and eleven of the 22
 * views passed in.
 */
public abstract class FragMyCenterBinding extends ViewDataBinding {

    // variables
    public PersonInfoFragment.ResumeEntryClickHandler clickHandler;
    // views
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatTextView reportRecordText;
    @NonNull
    public final AppCompatTextView resumePublishText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatImageView resumeStatusIcon;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView newVersionText;
    @NonNull
    public final AppCompatTextView enrollRecordText;
    @NonNull
    public final AppCompatTextView resumeStatusText;
    @NonNull
    public final AppCompatTextView noResumeText;

    /**
     * The list has ten AppCompatImageView and ten AppCompatTextView parameters, and views of the
     * same type are told apart only by position, so reordering parameters compiles but swaps
     * views. For instance, nameView and tipView are accepted but not stored, while nicknameText is
     * stored.
     */
    public FragMyCenterBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ActionBarCommon actionBar
        , @NonNull AppCompatImageView backAddButton
        , @NonNull AppCompatImageView backRefreshButton
        , @NonNull AppCompatImageView avatarImage
        , @NonNull AppCompatImageView callButton
        , @NonNull AppCompatImageView resumeStatusIcon
        , @NonNull AppCompatImageView emailButton
        , @NonNull AppCompatImageView publicButton
        , @NonNull AppCompatImageView editButton
        , @NonNull AppCompatImageView deleteButton
        , @NonNull AppCompatImageView moreButton
        , @NonNull RelativeLayout headerLayout
        , @NonNull AppCompatTextView nameView
        , @NonNull AppCompatTextView noResumeText
        , @NonNull AppCompatTextView enrollRecordText
        , @NonNull AppCompatTextView resumeStatusText
        , @NonNull AppCompatTextView resumePublishText
        , @NonNull AppCompatTextView tipView
        , @NonNull AppCompatTextView nicknameText
        , @NonNull AppCompatTextView newVersionText
        , @NonNull AppCompatTextView phoneText
        , @NonNull AppCompatTextView reportRecordText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.phoneText = phoneText;
        this.reportRecordText = reportRecordText;
        this.resumePublishText = resumePublishText;
        this.headerLayout = headerLayout;
        this.resumeStatusIcon = resumeStatusIcon;
        this.nicknameText = nicknameText;
        this.newVersionText = newVersionText;
        this.enrollRecordText = enrollRecordText;
        this.resumeStatusText = resumeStatusText;
        this.noResumeText = noResumeText;
    }

    /**
     * Implemented by the generated subclass; the annotation allows null.
     */
    public abstract void setClickHandler(@Nullable PersonInfoFragment.ResumeEntryClickHandler clickHandler);

}
