/*
 * Confirmation-dialog listener for starting navigation. The left button does nothing. The right
 * button launches the single installed map app directly, or otherwise lists the app names in a
 * bottom sheet whose click handler calls navigateTo with the chosen position.
 */
package app.devtools.ui;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CommonDialog.CommonDialogListener;
import app.util.AppUtils;

public class MapNavigationAction implements CommonDialogListener {

    public final MapAppChooser chooser;
    public final FragmentActivity activity;
    public final String latitude;
    public final String longitude;
    public final String destName;

    public MapNavigationAction(MapAppChooser mapChooser, FragmentActivity fragmentActivity, String lat, String lon, String dest) {
        chooser = mapChooser;
        activity = fragmentActivity;
        latitude = lat;
        longitude = lon;
        destName = dest;
    }

    @Override
    public void onLeftClick() {
        // 取消
    }

    @Override
    public void onRightClick() {
        // 导航
        if (chooser.mapApps.size() == 1) {
            //自动跳转
            chooser.navigateTo(activity, 0, latitude, longitude, destName);
        } else {
            // With zero apps the sheet has no entries; with two or three, the clicked index maps
            // straight into chooser.mapApps.
            AppUtils.showBottomSheetList(activity, chooser.getAppNames(), "", -1, new MapChooserItemListener(this, activity, latitude, longitude, destName)).show();
        }
    }
}
