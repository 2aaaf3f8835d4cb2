package app.share

import android.content.pm.PackageManager

/**
 * Reads the result of a permission request: no answer (the request was cancelled) counts as denied.
 */
object PermissionResultChecker {
    fun isDenied(grantResults: IntArray): Boolean =
        grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
}
