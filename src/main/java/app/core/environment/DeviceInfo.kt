/*
 * Reads app and device identity from the Android platform. getAppVersion returns the installed
 * package's versionName, or an empty string when the package lookup throws NameNotFoundException.
 * getAndroidId reads the secure ANDROID_ID setting.
 */
package app.core.environment

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

object DeviceInfo {

    @JvmStatic
    fun getAppVersion(context: Context): String {
        try {
            val pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            return pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }

    @JvmStatic
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
    }

}
