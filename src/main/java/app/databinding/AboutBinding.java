/*
 * Abstract base for the about screen binding: it holds the two text views that the click code
 * reads and the click handler field, which the subclass's setHandler writes and its click code
 * reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.setting.activity.AboutActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AboutBinding extends ViewDataBinding {

    @Nullable
    public final TextView updateHintText;
    @Nullable
    public final TextView versionText;
    /**
     * Public and non-final, and read again on every click, so a newly set handler applies to the
     * next click without any rebind.
     */
    public AboutActivity.AboutClickHandler mHandler;

    public AboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActionBarCommon actionBar
            , TextView updateHintText
            , TextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.updateHintText = updateHintText;
    }

    public abstract void setHandler(@Nullable AboutActivity.AboutClickHandler handler);
}
