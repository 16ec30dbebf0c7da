/*
 * Concrete data binding for the logoff success screen. A PositionClickListener on the logoff
 * button calls back into onPositionClick, which finishes the handler's activity. executeBindings
 * attaches that listener when dirty bit 2, set only in the constructor, is pending. setHandler
 * stores the handler and sets bit 1, and since the handler is read at click time, setting it after
 * the first pass still works.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.click.PositionClickListener;

import com.branelor.worker.R;
import com.branelor.worker.module.login.activity.LogoffSuccessActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public class LogoffSuccessActivityBinding extends AbstractLogoffSuccessBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Only the action bar is found by id, in slot 2; the root layout and logoff button come from
     * binding tags in slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;


    static {
        (sViewsWithIds = new SparseIntArray())
                .put(R.id.actionBar, 2);

    }

    public final LinearLayout contentLayout;
    public long mDirtyFlags;
    public final View.OnClickListener logoffClickListener;
    public final TextView logoffButton;

    public LogoffSuccessActivityBinding(DataBindingComponent component, View root) {
        // Three slots, 0 to 2.
        this(component, root, mapBindings(component, root, 3, sViewsWithIds));
    }

    private LogoffSuccessActivityBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (ActionBarCommon) objects[2]);
        this.mDirtyFlags = -1L;
        (this.contentLayout = (LinearLayout) objects[0]).setTag(null);
        (this.logoffButton = (TextView) objects[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is passed back to onPositionClick, which ignores it because this is the only
        // click target.
        this.logoffClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(final int n, final View view) {
        // Reads the field once into a local; with no handler the tap does nothing.
        final LogoffSuccessActivity.LogoffBackHandler logoffBackHandler = handler;
        if (logoffBackHandler != null) {
            // The handler's activity field must be non-null here, since it is used without a
            // check.
            logoffBackHandler.activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener, so a pass caused only by setHandler leaves the button
        // unchanged.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.logoffButton.setOnClickListener(logoffClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHandler(final LogoffSuccessActivity.LogoffBackHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks with field id 1, then schedules a pass to clear bit
        // 1.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int j) {
        return false;
    }

}
