package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a mixed work tag, a title and action text pair; both views are fixed at construction.
 */
public abstract class ItemMixWorkTagBinding extends ViewDataBinding {
    public final TextView titleText;
    public final AppCompatTextView actionText;

    /**
     * The id argument goes to the superclass as its local field count; the implementation passes
     * 0.
     */
    public ItemMixWorkTagBinding(final Object component, final View root, final int id, final TextView titleText, final AppCompatTextView actionText) {
        super(component, root, id);
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
