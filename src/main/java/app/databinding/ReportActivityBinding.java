/*
 * Concrete data binding for the report form. Tapping submit reaches onPositionClick through a
 * PositionClickListener, which warns when the content is empty. Otherwise it shows a loading
 * indicator and submits the order id, trimmed text and picture beans through the activity's view
 * model. ReportSubmitObserver handles the result. The listener is attached once, when dirty bit 4
 * from the constructor is pending, and setHandler only records the handler and sets bit 1.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CommonDialog;
import com.branelor.worker.R;
import ui.permission.ToastUtils;
import app.ui.click.PositionClickListener;
import app.report.observer.ReportSubmitObserver;

import com.branelor.worker.module.report.ReportActivity;
import com.branelor.worker.viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import per.goweii.actionbarex.common.ActionBarCommon;
import android.util.Log;
import app.util.AppUtils;
import kotlin.text.StringsKt;

/**
 * Binds the report form; tapping submitButton validates the content and submits the report.
 */
public class ReportActivityBinding extends AbstractReportBinding implements PositionClickListener.OnPositionClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.report_title_text, 3);
        sViewsWithIds.put(R.id.report_content_edit, 4);
        sViewsWithIds.put(R.id.report_hint_text, 5);
        sViewsWithIds.put(R.id.report_image_list, 6);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags;
    public final View.OnClickListener submitClickListener;

    public ReportActivityBinding(DataBindingComponent component, View root) {
        // Seven slots: root, submitButton and five views found by id.
        this(component, root, mapBindings(component, root, 7, sViewsWithIds));
    }

    private ReportActivityBinding(DataBindingComponent component, View root, Object[] objects) {
        // Besides submitButton, slot 4 becomes contentEdit, slot 6 imageList, slot 5 the hint text
        // and slot 3 titleText.
        super(component, root, 0, (ActionBarCommon) objects[2], (EditText) objects[4], (RecyclerView) objects[6], (TextView) objects[5], (TextView) objects[3], (TextView) objects[1]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) objects[0]).setTag(null);
        // The trailing constructor argument, slot 1, is submitButton, which takes the submit
        // listener.
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.submitClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 marks the submit listener as unattached; bit 1 is used by setHandler.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(final int i, final View view) {
        // Copied once into a local; with no handler the tap does nothing.
        final ReportActivity.ReportClickHandler handler = this.handler;
        if (handler != null) {
            // Checks the raw length, so content of only spaces passes this check; for example "
            // " has length 3 and is submitted trimmed to an empty string.
            if (handler.activity.binding.contentEdit.length() == 0) {
                final Activity activity = handler.activity;
                final String message = activity.getString(R.string.report_content_required);
                if (AppUtils.hasText(message)) {
                    // Long messages go into a dialog, short ones into a toast
                    if (message.length() > 15) {
                        // Example: a message of 16 characters opens this dialog, while one of
                        // exactly 15 takes the toast branch.
                        final CommonDialog commonDialog = new CommonDialog(activity);
                        commonDialog.title = "提示";
                        CharSequence[] contents = {message};
                        // A failure building the content list is only logged, and the dialog is
                        // still shown.
                        try {
                            (commonDialog.contentList = new ArrayList<>()).addAll(Arrays.asList(contents));
                        } catch (Exception e) {
                            Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                        }
                        commonDialog.leftText = "好的，知道了";
                        commonDialog.show();
                    } else {
                        ToastUtils.show(activity, message);
                    }
                }
            } else {
                final ReportActivity reportActivity = handler.activity;
                // The loading indicator is shown before the request is made.
                AppUtils.showLoading();
                // Order id, trimmed content and the adapter's picture beans are read at tap time;
                // the activity is passed to observe as lifecycle owner, and ReportSubmitObserver
                // receives the result.
                reportActivity.viewModel.saveReport(reportActivity.getOrderId(), StringsKt.trim((CharSequence) reportActivity.binding.contentEdit.getText().toString()).toString(), reportActivity.getAdapter().getPicBeans()).observe(reportActivity, new ReportSubmitObserver(reportActivity));
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 attaches the listener, so a pass caused only by setHandler leaves the button
        // unchanged.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHandler(final ReportActivity.ReportClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks with field id 2, then schedules a pass to clear bit
        // 1.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setViewModel(final ReportViewModel viewModel) {}

    @Override
    public boolean onFieldChange(int i, Object o, int j) {
        // No observable fields are bound, so this never triggers a rebind.
        return false;
    }

}
