/*
 * Abstract data-binding base for the report form. It keeps the content editor, image list, title
 * and submit views that the concrete binding passes in, plus a handler field that setHandler fills
 * and the submit click reads. Subclasses implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.worker.module.report.ReportActivity;
import com.branelor.worker.viewmodel.ReportViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractReportBinding extends ViewDataBinding {
    public final TextView submitButton;
    /**
     * Stays null until setHandler runs; the concrete binding reads it at click time, so a click
     * before then does nothing.
     */
    public ReportActivity.ReportClickHandler handler;
    public final RecyclerView imageList;
    public final EditText contentEdit;
    public final TextView titleText;

    public AbstractReportBinding(final Object component, final View root, final int id, final ActionBarCommon actionBarCommon, final EditText contentEdit, final RecyclerView imageList, final TextView picturesHintText, final TextView titleText, final TextView submitButton) {
        super(component, root, id);
        this.contentEdit = contentEdit;
        this.imageList = imageList;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    public abstract void setHandler(final ReportActivity.ReportClickHandler handler);

    public abstract void setViewModel(final ReportViewModel viewModel);
}
