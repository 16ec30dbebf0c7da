package app.devtools.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.OnSheetItemClickListener;

/**
 * Same as MapChooserItemListener but holds the chooser directly; position indexes mapApps.
 */
public final class MapItemListener implements OnSheetItemClickListener {

    public final MapAppChooser chooser;
    public final FragmentActivity activity;
    public final String latitude;
    public final String longitude;
    public final String destName;

    public MapItemListener(MapAppChooser map, FragmentActivity fragmentActivity, String la, String lo, String de) {
        chooser = map;
        activity = fragmentActivity;
        latitude = la;
        longitude = lo;
        destName = de;
    }

    @Override
    public final void onItemClick(View v, int position) {
        chooser.navigateTo(activity, position, latitude, longitude, destName);
    }
}
