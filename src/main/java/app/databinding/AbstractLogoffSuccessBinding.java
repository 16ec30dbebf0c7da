/*
 * Abstract data-binding base for the logoff success screen: it holds the back handler that the
 * concrete binding stores in setHandler and reads when the logoff button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.login.activity.LogoffSuccessActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractLogoffSuccessBinding extends ViewDataBinding {
    public LogoffSuccessActivity.LogoffBackHandler handler;

    public AbstractLogoffSuccessBinding(final Object component, final View root, final int id, final ActionBarCommon actionBarCommon) {
        super(component, root, id);
    }

    public abstract void setHandler(final LogoffSuccessActivity.LogoffBackHandler p0);
}
