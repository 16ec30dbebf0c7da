/*
 * Abstract base for the settings binding: it holds the list layout and the click handler field,
 * and leaves setHandler for the subclass, which stores the handler and reads it at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.setting.activity.SettingActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout listLayout;
    /**
     * Public and non-final, so a click sees whatever was last assigned, including null.
     */
    public SettingActivity.SettingClickHandler mHandler;

    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,
            ActionBarCommon actionBar
            , LinearLayout listLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
    }
    public abstract void setHandler(@Nullable SettingActivity.SettingClickHandler handler);
}
