// A small replacement for ActionBarEx's OnActionBarChildClickListener (per.goweii.actionbarex.common), not the
// library: told when a part of the title bar is tapped.
package per.goweii.actionbarex.common;

import android.view.View;

public interface OnActionBarChildClickListener {
    void onClick(View v);
}
