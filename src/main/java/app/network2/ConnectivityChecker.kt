package app.network2

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.net.convert.Availability

/**
 * Network availability for the remote data sources: true while the active network is connected.
 */
class ConnectivityChecker(
    private val connectivityManager: ConnectivityManager,
    private val telephonyManager: TelephonyManager
) : Availability {
    override fun isAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
