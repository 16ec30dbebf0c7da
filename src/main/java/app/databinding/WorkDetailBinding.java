/*
 * Declares the view holder and the single click-handler variable for a detail page. A generated
 * subclass looks up every view, passes most of them here in a fixed order and keeps the root and
 * one image itself. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and copies 28 views into final fields. clickHandler is a plain public field. The
 * subclass's setClickHandler writes it, marks the binding dirty and requests a rebind; a direct
 * write to the field skips those steps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.work.activity.WorkDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class WorkDetailBinding extends ViewDataBinding {

    // variables
    public WorkDetailActivity.ClickHandler clickHandler;
    // views
    @NonNull
    public final AppCompatImageView merchantAvatar;
    @NonNull
    public final AppCompatTextView enrollHint;
    /**
     * In the subclass, a click here sends id 6, which calls the handler's loadReport.
     */
    @NonNull
    public final TextView reportText;
    /**
     * A click sends id 1 in the subclass, which opens the image viewer with every project picture.
     */
    @NonNull
    public final AppCompatImageView projectPicture;
    /**
     * A click sends id 5, which also calls loadReport, the same as reportText.
     */
    @NonNull
    public final ImageView reportIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout platformTipLayout;
    /**
     * A click sends id 7. Depending on the apply status, it either shows a cancel-enrolment dialog
     * or starts the resume check.
     */
    @NonNull
    public final TextView enrollButton;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final TextView pictureDescView;
    @NonNull
    public final AppCompatTextView callButtonText;
    /**
     * A click sends id 2, which offers a call dialog for the contact phone of the first project
     * order; callButtonText is a separate view.
     */
    @NonNull
    public final LinearLayout callButton;
    @NonNull
    public final TextView projectDescTitle;
    @NonNull
    public final TextView workerDemandView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView salaryView;
    @NonNull
    public final AppCompatImageView platformTipIcon;
    @NonNull
    public final TextView projectDescExtraView;
    @NonNull
    public final TextView projectDescView;
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    @NonNull
    public final TextView statusBadge;
    @NonNull
    public final LinearLayout picturesLayout;
    /**
     * A click sends id 3, which calls showNavigation, as does the slot-4 image kept only in the
     * subclass.
     */
    @NonNull
    public final TextView addressView;
    @NonNull
    public final LinearLayout statusStamp;
    @NonNull
    public final TextView noPhoneHint;
    @NonNull
    public final TextView workerDemandTitle;
    @NonNull
    public final TextView contactNameView;
    @NonNull
    public final TextView picturesTitle;

    /**
     * There are 35 positional views, and the subclass casts them from the bindings array in
     * exactly this order. Reordering the parameters here breaks those casts. Several parameters,
     * such as actionBar and workerDemandLayout, are not stored.
     */
    public WorkDetailBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ActionBarCommon actionBar
        , @NonNull View picturesSpacer
        , @NonNull View addressSpacer
        , @NonNull AppCompatImageView platformTipIcon
        , @NonNull AppCompatImageView projectPicture
        , @NonNull ImageView reportIcon
        , @NonNull AppCompatImageView merchantAvatar
        , @NonNull LinearLayout callButton
        , @NonNull LinearLayout contactLayout
        , @NonNull LinearLayout picturesLayout
        , @NonNull LinearLayout statusStamp
        , @NonNull RelativeLayout workerDemandLayout
        , @NonNull ConstraintLayout platformTipLayout
        , @NonNull RelativeLayout headerLayout
        , @NonNull View headerSpacer
        , @NonNull TagFlowLayout tagFlowLayout
        , @NonNull TextView addressView
        , @NonNull TextView noPhoneHint
        , @NonNull TextView projectDescView
        , @NonNull TextView workerDemandTitle
        , @NonNull TextView projectDescTitle
        , @NonNull AppCompatTextView enrollHint
        , @NonNull TextView workerDemandView
        , @NonNull TextView contactNameView
        , @NonNull TextView enrollButton
        , @NonNull TextView pictureDescView
        , @NonNull TextView salaryView
        , @NonNull TextView projectDescExtraView
        , @NonNull TextView phoneView
        , @NonNull AppCompatTextView callButtonText
        , @NonNull TextView titleView
        , @NonNull TextView reportText
        , @NonNull TextView statusBadge
        , @NonNull TextView picturesTitle
        , @NonNull TextView platformTipText
        ) {
        // The local field count is passed through unchanged; the subclass gives 0 because it
        // observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.merchantAvatar = merchantAvatar;
        this.enrollHint = enrollHint;
        this.reportText = reportText;
        this.projectPicture = projectPicture;
        this.reportIcon = reportIcon;
        this.titleView = titleView;
        this.platformTipLayout = platformTipLayout;
        this.enrollButton = enrollButton;
        this.contactLayout = contactLayout;
        this.pictureDescView = pictureDescView;
        this.callButtonText = callButtonText;
        this.callButton = callButton;
        this.projectDescTitle = projectDescTitle;
        this.workerDemandView = workerDemandView;
        this.phoneView = phoneView;
        this.salaryView = salaryView;
        this.platformTipIcon = platformTipIcon;
        this.projectDescExtraView = projectDescExtraView;
        this.projectDescView = projectDescView;
        this.tagFlowLayout = tagFlowLayout;
        this.statusBadge = statusBadge;
        this.picturesLayout = picturesLayout;
        this.addressView = addressView;
        this.statusStamp = statusStamp;
        this.noPhoneHint = noPhoneHint;
        this.workerDemandTitle = workerDemandTitle;
        this.contactNameView = contactNameView;
        this.picturesTitle = picturesTitle;
    }

    /**
     * The subclass stores the handler, sets dirty bit 0x1, notifies property id 1 and requests a
     * rebind. Null is accepted, and while the handler is null every click does nothing.
     */
    public abstract void setClickHandler(@Nullable WorkDetailActivity.ClickHandler clickHandler);
}
