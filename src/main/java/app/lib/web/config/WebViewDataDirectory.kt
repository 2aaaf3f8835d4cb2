package app.lib.web.config

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

/**
 * A WebView data directory is bound to one process: other processes of the app get their own suffix.
 */
fun initDataDirectorySuffix(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName = Application.getProcessName()
        if (processName != null && processName != context.packageName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }
}
