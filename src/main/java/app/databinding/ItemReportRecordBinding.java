package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a report record row: a container and three texts; none of the views are kept as fields.
 */
public abstract class ItemReportRecordBinding extends ViewDataBinding {
    /**
     * The four views are accepted but not stored; only the id is passed on, as the local field
     * count.
     */
    public ItemReportRecordBinding(final Object component, final View root, final int id, final LinearLayout textLayout, final TextView reportContentText, final TextView reportTimeText, final TextView workTypeText) {
        super(component, root, id);
    }
}
