/*
 * Stand-in for androidx.core's LocationListenerCompat (core 1.7+, whose resources cannot be linked
 * here): a LocationListener whose callbacks other than onLocationChanged do nothing.
 */
package androidx.core.location

import android.location.LocationListener
import android.os.Bundle

interface LocationListenerCompat : LocationListener {
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
