/*
 * Connects the verification screen's resend text and other-way text to one dispatch method. Each
 * gets a PositionClickListener with id 1 or 2, the listeners are attached during the first rebind,
 * and onPositionClick branches on that id. Id 1 asks the handler activity's AccountViewModel for a
 * new SMS code for the stored phone number, but only when the countdown is at zero. Id 2 builds
 * and shows a CommonDialog listing three alternative-way lines. mDirtyFlags, under
 * synchronized(this), records the pending first rebind and handler changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.branelor.worker.R;
import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;
import com.branelor.worker.ui.view.VerifyCodeViewGroup;
import com.branelor.worker.viewmodel.AccountViewModel;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.Arrays;

import per.goweii.actionbarex.common.ActionBarCommon;


import app.dialog.CommonDialog;
import android.util.Log;

public class LoginVerifyCodeBindingImpl extends LoginVerifyCodeBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * The highest slot is 6, which is why mapBindings() is called with 7 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, and slots 1 and 2 are resendText and otherWayText from tagged views.
        // These ids fill slots 3 to 6.
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.title_hint, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.verify_code_view, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback86;
    public final View.OnClickListener mCallback85;

    public LoginVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private LoginVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (title_hint) goes to titleBar and slot 5 (title) goes to titleText, following the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (VerifyCodeViewGroup) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherWayText.setTag(null);
        this.resendText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback86 = new PositionClickListener(this, 2);
        mCallback85 = new PositionClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // sourceId is the id given to each PositionClickListener in the constructor
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Trace: a tap on resendText with countDownSeconds at 0 requests a code for
        // activity.phone, and the same tap at 30 does nothing. A tap on otherWayText opens the
        // dialog whatever the countdown is.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LoginVerifyCodeActivity.VerifyBackHandler handler = mHandler;
                if (handler != null) {
                    LoginVerifyCodeActivity activity = handler.activity;
                    // The dialog's fields are set directly before show is called, so the title,
                    // list and button text are in place when it displays.
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.title = handler.activity.getString(R.string.code_other_way_title);
                    CharSequence[] sequences = {handler.activity.getString(R.string.code_other_way_line1), handler.activity.getString(R.string.code_other_way_line2),
                            handler.activity.getString(R.string.code_other_way_line3)};
                    try {
                        (dialog.contentList = new ArrayList<>()).addAll(Arrays.asList(sequences));
                    } catch (Exception e) {
                        Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                    }
                    dialog.leftText = handler.activity.getString(R.string.code_other_way_button);
                    dialog.show();
                }
            }
        } else {
            LoginVerifyCodeActivity.VerifyBackHandler handler = mHandler;
            if (handler != null) {
                LoginVerifyCodeActivity activity = handler.activity;
                // resend only once the countdown has finished
                if (activity.countDownSeconds == 0) {
                    // Any nonzero countdown ignores the tap without feedback.
                    AccountViewModel viewModel = activity.viewModel;
                    String phone = activity.phone;
                    viewModel.sendSmsCaptcha(phone);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock lets a concurrent setHandler leave its flag for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // listeners are attached on the first full rebind only
        if ((dirtyFlags & 2L) != 0L) {
            this.otherWayText.setOnClickListener(mCallback86);
            this.resendText.setOnClickListener(mCallback85);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setHandler(LoginVerifyCodeActivity.VerifyBackHandler handler) {
        // The click branches read mHandler when tapped, so no view needs re-wiring, and
        // executeBindings has no branch for value 1.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound.
        return false;
    }
}
