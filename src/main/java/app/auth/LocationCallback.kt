/*
 * Receives one location fix, passed as longitude then latitude.
 */
package app.auth

/**
 * 定位结果回调
 */
interface LocationCallback {
    fun onLocation(longitude: Double, latitude: Double)
}
