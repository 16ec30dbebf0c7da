/*
 * Collects the navigation apps installed on the device and launches driving directions in one of
 * them. The constructor checks three package names in a fixed order and keeps a label and a URI
 * template for each app it finds. List indexes therefore match getAppNames and the positions that
 * the sheet listeners pass to navigateTo.
 */
package app.devtools.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.branelor.worker.R;

import java.util.ArrayList;
import java.util.List;

import ui.permission.AppInstallChecker;
import ui.permission.ToastUtils;

public class MapAppChooser {

    public Context context;
    public List<MapApp> mapApps = new ArrayList<>();

    public MapAppChooser(Context context) {
        this.context = context;
        // 定义几种地图模板
        if (AppInstallChecker.isInstalled(context, "com.autonavi.minimap")) {
            // Each template takes the latitude, the longitude and the encoded destination name, in
            // that order, through String.format.
            mapApps.add(new MapApp("com.autonavi.minimap", "高德地图", "amapuri://route/plan/?sourceApplication=com.example.app&dlat=%s&dlon=%s&dname=%s&dev=0&t=0"));
        }
        if (AppInstallChecker.isInstalled(this.context, "com.tencent.map")) {
            mapApps.add(new MapApp("com.tencent.map", "腾讯地图", "qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&tocoord=%s,%s&to=%s&referer=com.example.app"));
        }
        if (AppInstallChecker.isInstalled(this.context, "com.baidu.BaiduMap")) {
            mapApps.add(new MapApp("com.baidu.BaiduMap", "百度地图", "baidumap://map/direction?src=com.example.app&destination=latlng:%s,%s|name:%s&coord_type=gcj02"));
        }
    }

    public String[] getAppNames() {
        String[] names = new String[mapApps.size()];
        for (int i = 0; i < mapApps.size(); i++) {
            names[i] = mapApps.get(i).label;
        }
        return names;
    }

    public void navigateTo(Context context, int position, String latitude, String longitude, String label) {
        // With no app installed there is nothing to launch, so the method returns without any
        // feedback.
        if (mapApps.size() <= 0) {
            return;
        }
        // Example: latitude "39.9", longitude "116.4" and label "North Gate" fill the three %s
        // slots as 39.9, 116.4 and North%20Gate; only the label is encoded.
        String uri = String.format(mapApps.get(position).uriTemplate, latitude, longitude, Uri.encode(label));
        Intent intent = new Intent();
        // No package is set, so the system picks the handler by the URI scheme; if none resolves,
        // startActivity throws and a toast is shown instead.
        intent.setData(Uri.parse(uri));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context.getString(R.string.str_app_not_found));
        }
    }

    public static class MapApp {
        public String label, uriTemplate;

        public MapApp(String packageName, String appLabel, String template) {
            label = appLabel;
            uriTemplate = template;
        }
    }
}
