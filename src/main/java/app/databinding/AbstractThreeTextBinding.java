package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a container and three texts; none of the views are kept as fields.
 */
public abstract class AbstractThreeTextBinding extends ViewDataBinding {
    public AbstractThreeTextBinding(final Object component, final View root, final int id, final LinearLayout linearLayout, final TextView textView, final TextView textView2, final TextView textView3) {
        super(component, root, id);
    }
}
