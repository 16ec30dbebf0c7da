/*
 * Concrete binding for the settings screen. The constructor maps four slots, passes the action bar
 * and list layout to the base class, keeps the root and the account-close text, and sets the
 * initial-bind flag. The first executeBindings attaches position listener 1 to the list layout and
 * listener 2 to the account-close text. Clicks return through onPositionClick, which reads the
 * handler at that moment. Id 1 calls accountHasClosed on the activity's view model, and id 2 opens
 * a confirm dialog whose callback is a LogoutDialogListener.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity;
import com.branelor.worker.R;
import com.branelor.worker.module.setting.activity.SettingActivity;
import com.branelor.worker.viewmodel.AccountViewModel;

import app.dialog.CommonDialog;
import app.setting.account.LogoutDialogListener;
import app.ui.click.PositionClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class ActSettingBinding extends SettingBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Bit 0x1 marks a handler change and 0x2 the initial bind; the constructor replaces the
     * starting -1 with 0x2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView accountCloseText;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionBar, 3);
        }

    public ActSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the list layout, 2 the account-close text and 3 the action
        // bar from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEW_IDS));
    }
    private ActSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // This uses the field the base constructor has just set from slot 1, so it must come after
        // the super call.
        this.listLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountCloseText = (android.widget.TextView) bindings[2];
        this.accountCloseText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        synchronized(this) {
                // Only the initial-bind bit is set, so the listeners are attached on the first
                // pass only.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable SettingActivity.SettingClickHandler handler) {
        // Clicks read mHandler directly, so storing it takes effect at once; the 0x1 bit leads to
        // no view work.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later handler change only sets 0x1, so this block runs once and the listeners stay
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.listLayout.setOnClickListener(mCallback1);
            this.accountCloseText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Ids come from the listeners: 1 is the list layout and 2 the account-close text; any
        // other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                SettingActivity.SettingClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // With a null handler, the click is ignored.
                if (handlerJavaLangObjectNull) {
                    // The activity's view model is cast to AccountViewModel; a different view
                    // model type throws ClassCastException.
                    BaseDataBindingActivity activity = handler.activity;
                    ((AccountViewModel) activity.viewModel).accountHasClosed();
                }
                break;
            }
            case 2: {
                // handler
                SettingActivity.SettingClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    SettingActivity activity = handler.activity;
                    // The dialog is built by setting its public fields directly, and show() is
                    // called last, after every field is set.
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.title = activity.getString(R.string.dialog_title_tip);
                    CharSequence[] contents = {activity.getString(R.string.logout_confirm_text)};
                    try {
                        // The list is stored in dialog.contentList before it is filled. If addAll
                        // fails, the error is logged and contentList stays an empty list rather than
                        // null.
                        ArrayList list = new ArrayList<>();
                        dialog.contentList = list;
                        list.addAll(Arrays.asList(contents));
                    } catch (Exception e1) {
                        Log.e("TG", "CommonDialog-setContent: " + e1.getMessage());
                    }
                    // The left button shows the logout-confirm text and the right one the cancel
                    // text; what each press does is left to the LogoutDialogListener callback.
                    dialog.leftText = activity.getString(R.string.logout_confirm);
                    dialog.rightText = activity.getString(R.string.dialog_cancel);
                    dialog.callback = new LogoutDialogListener(activity);
                    dialog.show();
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
