/*
 * Reads a coarse last known position from the Android location service and turns it into a
 * longitude, latitude pair. The activity-taking getLocation must run before the no-argument one.
 * It stores the LocationManager in the shared locationManager field that the lookup reads, and
 * while that field is unset the lookup returns null. The listener overrides only show toasts with
 * the coordinates or the provider state.
 */
package app.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import ui.permission.ToastUtils

object LocationHelper : LocationListener {

    var locationManager: LocationManager? = null

    /**
     * Takes the location service from the activity and hands the last known fix to the callback,
     * longitude first; nothing is called back when there is no fix.
     */
    fun getLocation(activity: Activity, callback: LocationCallback) {
        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        getLocation()?.let { callback.onLocation(it.first, it.second) }
    }

    /**
     * The caller must already hold location permission; without it getLastKnownLocation throws a
     * SecurityException instead of returning null.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(): Pair<Double, Double>? {
        var latlng: Pair<Double, Double>? = null
        locationManager?.let {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.powerRequirement = Criteria.POWER_LOW
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isSpeedRequired = false
            criteria.isCostAllowed = true
            // Picks an enabled provider that matches coarse, low-power criteria. If none matches,
            // the name is null, the GPS and network fallbacks below are never tried, and the
            // method returns null.
            val providerName: String? = it.getBestProvider(criteria, true)
            providerName?.let {
                // Only cached fixes are read and no new fix is requested, so a device that has
                // never located anything gets null from all three providers.
                var location: Location? = locationManager?.getLastKnownLocation(it)
                location?.let {
                    return Pair(it.longitude, it.latitude)
                }
                if (location == null) {
                    location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }
                location?.let {
                    return Pair(it.longitude, it.latitude)
                }
                if (location == null) {
                    location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
                location?.let {
                    return Pair(it.longitude, it.latitude)
                }
            }

        }
        return latlng
    }

    override fun onLocationChanged(location: Location) {
        val sb = StringBuilder()
        sb.append("经度：")
                .append(location.longitude)
                .append("，")
                .append("纬度：")
                .append(location.latitude)
        ToastUtils.show(sb.toString())
    }

    override fun onProviderDisabled(provider: String) {
        ToastUtils.show("定位服务已关闭")
    }

    override fun onProviderEnabled(provider: String) {
        ToastUtils.show("定位服务已开启")
    }

}
