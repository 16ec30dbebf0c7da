/*
 * Bottom-sheet item listener created by MapNavigationAction. It reaches the chooser through its
 * owner and launches navigation with the clicked position and the stored coordinates and
 * destination. The position indexes the same list that supplied the sheet's names.
 */
package app.devtools.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.OnSheetItemClickListener;

public final class MapChooserItemListener implements OnSheetItemClickListener {

    public final MapNavigationAction owner;
    public final FragmentActivity activity;
    public final String latitude;
    public final String longitude;
    public final String destName;

    public MapChooserItemListener(MapNavigationAction action, FragmentActivity fragmentActivity, String lat, String lon, String dest) {
        owner = action;
        activity = fragmentActivity;
        latitude = lat;
        longitude = lon;
        destName = dest;
    }

    @Override
    public final void onItemClick(View v, int position) {
        owner.chooser.navigateTo(activity, position, latitude, longitude, destName);
    }
}
