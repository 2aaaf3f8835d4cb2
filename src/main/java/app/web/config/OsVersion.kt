/*
 * Reports the device's user-visible Android release string, read on every call.
 */
package app.web.config

import android.os.Build

object OsVersion {
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE
}
