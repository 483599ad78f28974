/*
 * Finds the device's position and turns it into a street Address through Geocoder. It can also
 * check whether a location provider is on and open the location settings screen. updateLocation
 * may call onSuccess more than once: with the most accurate cached fix, again with the first fresh
 * fix, and with null if any step throws.
 */
package com.pelvelix.xinyi.boss

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationListenerCompat
import androidx.fragment.app.Fragment
import java.io.IOException
import java.util.Locale

object JLocationBoss {

    /**
     * Passed to startActivityForResult by openGPS, so the fragment can match the result when the
     * settings screen returns.
     */
    const val REQUEST_CODE = 0x479

    /**
     * Asks for at most one result and returns the first one, or null. Only IOException is caught
     * here; other exceptions reach the caller.
     */
    private fun resolveLocation(context: Context,latitude: Double, longitude: Double): Address? {
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            addresses?.getOrNull(0)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     */
    fun isGpsPen(context: Context): Boolean {
        // 获取位置管理实例
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being enabled counts as on.
        return gps || network
    }

    /**
     * 跳转GPS设置
     */
    fun openGPS(fragment: Fragment) {
        // Catching here covers devices with no activity for the settings action.
        try {
            fragment.startActivityForResult(
                Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                ), REQUEST_CODE
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 更新地址信息
     */
    @SuppressLint("MissingPermission")
    fun updateLocation(context: Context, onSuccess: (Address?) -> Unit) {
        var location: Location? = null
        try {
            // 获取地理位置管理器
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 获取所有可用的地理位置提供器
            val providers = locationManager.getProviders(true)
            // A smaller accuracy value is a tighter radius. For example, fixes of 30 and 12 leave
            // the 12 one.
            providers.forEach { provider ->
                val l = locationManager.getLastKnownLocation(provider)
                if (l != null) {
                    if (location == null || l.accuracy < location!!.accuracy) {
                        location = l
                    }
                }
            }
            // The best known location answers at once; a fresh update answers again when it comes.
            location?.let { onSuccess(resolveLocation(context, it.latitude, it.longitude)) }
            val locationListener = object : LocationListenerCompat {
                override fun onLocationChanged(location: Location) {
                    val address = resolveLocation(
                        context,
                        location.latitude,
                        location.longitude,
                    )
                    onSuccess(address)
                    // Removing itself after the first fix means the listener delivers only one
                    // fresh update.
                    locationManager.removeUpdates(this)
                }
            }
            val criteria = Criteria().apply {
                /* 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细 */
                accuracy = Criteria.ACCURACY_COARSE
                /* 是否要求速度 */
                isSpeedRequired = false
                /* 是否要求海拔 */
                isAltitudeRequired = false
                /* 是否需要方位信息 */
                isBearingRequired = false
                powerRequirement = Criteria.POWER_LOW
            }
            /* 设置定位提供者，使用最优的方案 */
            val provider =
            /* 获取定位信息 */
                locationManager.getBestProvider(criteria, false) ?: ""
            // Updates come at least 2000 ms apart with no distance threshold, on the main looper,
            // so the Geocoder lookup in the listener runs on the main thread. getBestProvider with
            // false may pick a disabled provider, and the "" fallback names no provider.
            locationManager.requestLocationUpdates(
                provider,
                2000L,
                0f, locationListener,
                Looper.getMainLooper()
            )
        } catch (ex: Exception) {
            // Catches every exception, including a SecurityException from the missing-permission
            // suppression. onSuccess(null) may follow an earlier call that already delivered a
            // cached address.
            onSuccess(null)
        }
    }
}
