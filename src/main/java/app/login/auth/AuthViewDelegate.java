/*
 * Wires up the custom auth layout once the SDK creates it. The action-bar left icon logs out, and
 * a hidden debug view counts rapid taps. The page also gets listeners that show or hide this
 * layout's footer.
 */
package app.login.auth;

import android.view.View;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.branelor.worker.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class AuthViewDelegate extends AbstractPnsViewDelegate {

    public final AuthPage page;

    public AuthViewDelegate(AuthPage page) {
        this.page = page;
    }

    @Override
    public void onViewCreated(View view) {
        ((ActionBarCommon) view.findViewById(R.id.ui_action_bar)).setOnLeftIconClickListener(new LeftIconClickListener(this));
        View hide = view.findViewById(R.id.debug_hide_view);
        hide.setOnClickListener(new RapidTapListener(this));
        page.uncheckedListener = new ShowViewListener(view);
        page.checkedListener = new HideViewListener(view);
    }

}
