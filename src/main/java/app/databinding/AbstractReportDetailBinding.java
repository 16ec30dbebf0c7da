/*
 * Abstract data-binding base for the report detail screen. It keeps the avatar, header, detail
 * layout and the time, work type, project description, content and picture count text views, all
 * fixed at construction. It also declares a picture preview handler that subclasses supply through
 * setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.report.ReportDetailActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractReportDetailBinding extends ViewDataBinding {
    public final TextView workTypeText;
    public final TextView projectDescText;
    public final ImageView avatarImage;
    public final RelativeLayout headerLayout;
    public final TextView reportTimeText;
    public final TextView reportContentText;
    public final TextView pictureCountText;
    public final LinearLayout detailLayout;
    /**
     * Not final and set through setHandler, so it can be replaced after construction; the concrete
     * binding decides when it is read.
     */
    public ReportDetailActivity.PicturePreviewAction handler;

    public AbstractReportDetailBinding(final Object component, final View root, final int id, final ActionBarCommon actionBarCommon, final ImageView avatarImage, final LinearLayout detailLayout, final RelativeLayout headerLayout, final TextView reportTimeText, final TextView reportTimeLabel, final TextView workTypeLabel, final TextView projectDescLabel, final TextView pictureCountText, final TextView reportContentText, final TextView reportContentLabel, final TextView picturesLabel, final TextView projectDescText, final TextView reportInfoTitle, final TextView workTypeText, final TextView reviewHintText) {
        // Only eight of the passed views become fields; the label, title and hint views are taken
        // in their argument positions but not stored, so callers must keep the full argument
        // order.
        super(component, root, id);
        this.avatarImage = avatarImage;
        this.detailLayout = detailLayout;
        this.headerLayout = headerLayout;
        this.reportTimeText = reportTimeText;
        this.pictureCountText = pictureCountText;
        this.reportContentText = reportContentText;
        this.projectDescText = projectDescText;
        this.workTypeText = workTypeText;
    }

    public abstract void setHandler(final ReportDetailActivity.PicturePreviewAction p0);
}
