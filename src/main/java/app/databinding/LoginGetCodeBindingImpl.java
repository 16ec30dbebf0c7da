/*
 * Wires five tappable views of the code-request screen to one dispatch method. The constructor
 * wraps each view's listener in a PositionClickListener with an id from 1 to 5, executeBindings
 * attaches them on the first rebind, and onPositionClick branches on the id. The branches act on
 * the handler's activity and that activity's binding rather than on this object's fields, and read
 * the phone text and agreement checkbox there. An SMS code is requested only when the length check
 * does not reject the number and the agreement box is selected. mDirtyFlags, under
 * synchronized(this), tracks the pending first rebind and handler changes.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import ui.permission.ToastUtils;

import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity;
import com.branelor.worker.R;
import com.branelor.worker.module.login.activity.LoginGetCodeActivity;
import com.branelor.worker.ui.view.AutoBoldEditText;
import com.branelor.worker.viewmodel.AccountViewModel;

import androidx.databinding.DataBindingComponent;

import per.goweii.actionbarex.common.ActionBarCommon;

public class LoginGetCodeBindingImpl extends LoginGetCodeBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * The highest slot is 12, which is why mapBindings() is called with 13 entries below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, and slots 1 to 5 hold the tagged clickable views: loginButton,
        // devConfigButton, clearPhoneButton, agreeCheck and getCodeButton, in that order. The ids
        // below fill slots 6 to 12.
        sViewsWithIds.put(R.id.actionbar, 6);
        sViewsWithIds.put(R.id.logo_layout, 7);
        sViewsWithIds.put(R.id.logo_icon, 8);
        sViewsWithIds.put(R.id.code_layout, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.agree_layout, 11);
        sViewsWithIds.put(R.id.agree_tip_layout, 12);
    }
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback51;
    public final View.OnClickListener mCallback49;
    public final View.OnClickListener mCallback50;
    public final View.OnClickListener mCallback47;
    public final View.OnClickListener mCallback48;

    public LoginGetCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private LoginGetCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter list. A changed index sends
        // a view to the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[6]
            , (AutoBoldEditText) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (View) bindings[10]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to place these views, once the views sit in their
        // slots.
        this.clearPhoneButton.setTag(null);
        this.agreeCheck.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.getCodeButton.setTag(null);
        this.loginButton.setTag(null);
        this.devConfigButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback51 = new PositionClickListener(this, 5);
        mCallback49 = new PositionClickListener(this, 3);
        mCallback50 = new PositionClickListener(this, 4);
        mCallback47 = new PositionClickListener(this, 1);
        mCallback48 = new PositionClickListener(this, 2);
        // Value 2 plus requestRebind schedules the pass that attaches all five listeners.
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // sourceId is the id given to each PositionClickListener in the constructor
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Trace: tapping getCodeButton with 10 characters typed reaches id 5, fails the length
        // test and shows the invalid-phone toast. With 11 characters and agreeCheck unselected, it
        // shows agreeTipLayout instead of sending. Ids 1 to 4 go to autoLoginWithCode,
        // setDevConfig, clearing the field and toggling the box.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            LoginGetCodeActivity.GetCodeClickHandler handler = mHandler;
                            if (handler != null) {
                                BaseDataBindingActivity activity = handler.activity;
                                // When getText returns null, the length check is skipped and the
                                // flow goes straight to the agreement test.
                                if (((LoginGetCodeBinding) activity.binding).phoneEdit.getText() != null) {
                                    Editable text = handler.activity.binding.phoneEdit.getText();
                                    // a phone number needs 11 digits
                                    if (text.length() < 11) {
                                        ToastUtils.show(handler.activity.getString(R.string.login_phone_invalid));
                                        return;
                                    }
                                }
                                // The agreement is tested after the length, so a short number
                                // reports the length error even when the box is unchecked.
                                if (!handler.activity.binding.agreeCheck.isSelected()) {
                                    handler.activity.binding.agreeTipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // The code request goes through the activity's
                                    // AccountViewModel with the phone field's current text.
                                    BaseDataBindingActivity activity1 = handler.activity;
                                    ((AccountViewModel) activity1.viewModel)
                                            .sendSmsCaptcha(String.valueOf(((LoginGetCodeBinding) activity1.binding).phoneEdit.getText()));
                                }
                            }
                        }
                    } else {
                        LoginGetCodeActivity.GetCodeClickHandler handler = mHandler;
                        if (handler != null) {
                            BaseDataBindingActivity activity = handler.activity;
                            ImageView agreeCheck = ((LoginGetCodeBinding) activity.binding).agreeCheck;
                            // Selection is toggled on the checkbox view itself. The tip is hidden
                            // when the box becomes selected, and unselecting leaves the tip as it
                            // was.
                            agreeCheck.setSelected(!agreeCheck.isSelected());
                            if (handler.activity.binding.agreeCheck.isSelected()) {
                                handler.activity.binding.agreeTipLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    LoginGetCodeActivity.GetCodeClickHandler handler = mHandler;
                    if (handler != null) {
                        BaseDataBindingActivity activity = handler.activity;
                        ((LoginGetCodeBinding) activity.binding).phoneEdit.setText("");
                    }
                }
            } else {
                LoginGetCodeActivity.GetCodeClickHandler handler = mHandler;
                if (handler != null) {
                    // Ids 2 and 1 both pass the tapped view to the handler unchanged.
                    handler.setDevConfig(callbackArg_0);
                }
            }
        } else {
            LoginGetCodeActivity.GetCodeClickHandler handler = mHandler;
            if (handler != null) {
                handler.autoLoginWithCode(callbackArg_0);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a concurrent setHandler from being lost
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // listeners are attached on the first full rebind only
        if ((dirtyFlags & 2L) != 0L) {
            this.clearPhoneButton.setOnClickListener(mCallback49);
            this.agreeCheck.setOnClickListener(mCallback50);
            this.getCodeButton.setOnClickListener(mCallback51);
            this.loginButton.setOnClickListener(mCallback47);
            this.devConfigButton.setOnClickListener(mCallback48);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears every bit.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setHandler(LoginGetCodeActivity.GetCodeClickHandler handler) {
        // Listeners read mHandler when tapped, so no re-wiring is needed, and executeBindings
        // ignores value 1.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no fields are observed and this returns false for every
        // change.
        return false;
    }
}
