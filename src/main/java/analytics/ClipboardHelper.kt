/*
 * Wraps a held Context for small system tasks: copying plain text to the clipboard, checking by
 * package name whether an app is installed, and opening an app's launch activity.
 */
package analytics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager

class ClipboardHelper(var context: Context) {

    fun copyToClipboard(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    fun isPackageInstalled(uri: String): Boolean {
        val packageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for an unknown package, which becomes false;
        // any other exception propagates to the caller.
        return try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun hasBrSuffix(suffix: String): Boolean {
        return suffix.endsWith("bR", true)
    }

    fun isGuestsAppInstalled(): Boolean {
        val s = if (hasBrSuffix("US")) "com.weddingwire.guests" else "net.wellavik.android.wedshoots"
        return isPackageInstalled(s)
    }

    /**
     * Any exception while resolving or starting the launch intent is swallowed, so the caller gets
     * no signal that nothing was opened.
     */
    fun launchPackage(appPackageName: String) {
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(appPackageName)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
