/*
 * Bottom-sheet item listener that holds a MapAppChooser directly and, on click, starts navigation
 * in the app at the clicked position with the stored latitude, longitude and destination name. It
 * does the same work as MapChooserItemListener, but without an owning action.
 */
package app.devtools.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.OnSheetItemClickListener;

public final class MapItemListener implements OnSheetItemClickListener {

    public final MapAppChooser chooser;
    public final FragmentActivity activity;
    public final String latitude;
    public final String longitude;
    public final String destName;

    public MapItemListener(MapAppChooser mapChooser, FragmentActivity fragmentActivity, String lat, String lon, String dest) {
        chooser = mapChooser;
        activity = fragmentActivity;
        latitude = lat;
        longitude = lon;
        destName = dest;
    }

    @Override
    public final void onItemClick(View v, int position) {
        chooser.navigateTo(activity, position, latitude, longitude, destName);
    }
}
