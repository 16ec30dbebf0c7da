/*
 * Declares the views of a phone-number code-request screen and the GetCodeClickHandler slot that
 * the implementation fills through setHandler. The implementation's click routing reads phoneEdit,
 * agreeCheck and agreeTipLayout through this type when it checks input.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.worker.module.login.activity.LoginGetCodeActivity;
import com.branelor.worker.ui.view.AutoBoldEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class LoginGetCodeBinding extends ViewDataBinding {
  public final AutoBoldEditText phoneEdit;

  public final ImageView clearPhoneButton;

  public final ImageView agreeCheck;

  public final LinearLayout agreeTipLayout;

  public final TextView tipText;

  public final TextView getCodeButton;

  public final TextView loginButton;

  public final TextView devConfigButton;

  public LoginGetCodeActivity.GetCodeClickHandler mHandler;

  /**
   * The constructor also receives actionBar, logoIcon, divider and agreeLayout but keeps none of
   * them, so only the eight final fields are reachable through this type.
   */
  public LoginGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBar, AutoBoldEditText phoneEdit, ImageView clearPhoneButton,
      ImageView agreeCheck, ImageView logoIcon, View divider, LinearLayout agreeTipLayout,
      RelativeLayout agreeLayout, TextView tipText, TextView getCodeButton, TextView loginButton,
      TextView devConfigButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.clearPhoneButton = clearPhoneButton;
    this.agreeCheck = agreeCheck;
    this.agreeTipLayout = agreeTipLayout;
    this.tipText = tipText;
    this.getCodeButton = getCodeButton;
    this.loginButton = loginButton;
    this.devConfigButton = devConfigButton;
  }

  /**
   * The implementation reads mHandler at tap time, so a handler set late still works.
   */
  public abstract void setHandler(LoginGetCodeActivity.GetCodeClickHandler handler);
}
