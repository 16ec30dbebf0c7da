/*
 * Declares the views of a code-verification screen that callers use, plus the VerifyBackHandler
 * slot that the implementation fills through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.login.activity.LoginVerifyCodeActivity;
import com.branelor.worker.ui.view.VerifyCodeViewGroup;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class LoginVerifyCodeBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView otherWayText;

  public final TextView resendText;

  public final VerifyCodeViewGroup verifyCodeView;

  public LoginVerifyCodeActivity.VerifyBackHandler mHandler;

  /**
   * actionBar and titleBar are accepted but not kept, so only titleText, otherWayText, resendText
   * and verifyCodeView are exposed.
   */
  public LoginVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBar, TextView titleBar, TextView titleText, TextView otherWayText,
      TextView resendText, VerifyCodeViewGroup verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.otherWayText = otherWayText;
    this.resendText = resendText;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * The implementation reads mHandler at tap time.
   */
  public abstract void setHandler(LoginVerifyCodeActivity.VerifyBackHandler handler);
}
