/*
 * Callback that receives the tapped row's view and its adapter position.
 */
package app.bottomsheet;

import android.view.View;

public interface OnSheetItemClickListener {
    void onItemClick(View view, int position);
}
