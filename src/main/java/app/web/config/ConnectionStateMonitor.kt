package app.web.config

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import java.io.IOException

/**
 * Connection state from the system managers the application hands in at start.
 */
object ConnectionStateMonitor : ConnectionTypeSource {
    private var connectivityManager: ConnectivityManager? = null

    fun setNetworkManagers(connectivityManager: ConnectivityManager, telephonyManager: TelephonyManager) {
        this.connectivityManager = connectivityManager
    }

    fun isConnected(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected ?: false

    /**
     * Failures to reach the server (no route, timeout, refused) rather than an answer from it.
     */
    fun isConnectionError(throwable: Throwable?): Boolean = throwable is IOException

    /**
     * "wifi", the mobile network generation's name (e.g. "LTE"), another network's type name, or
     * "" offline.
     */
    override fun getUserAgentSuffix(): String {
        val info = connectivityManager?.activeNetworkInfo ?: return ""
        return when {
            !info.isConnected -> ""
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            info.type == ConnectivityManager.TYPE_MOBILE -> info.subtypeName.orEmpty()
            else -> info.typeName.lowercase()
        }
    }
}
