package app.lib.launcher.tracking.analytics

import android.util.Log
import timber.log.Timber

/**
 * The Timber tree the application plants: each message goes to the Android log.
 */
class LoggingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "App", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
