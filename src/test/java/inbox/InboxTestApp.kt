package inbox

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.view.View
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.di.modules.CoreModule
import app.di4.module as httpClientModule
import app.di5.appModule
import app.di6.jsonStreamModule
import app.network2.ConnectivityChecker
import crop.module.cropModule
import inbox.di.InboxModule
import java.time.Duration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Koin with the inbox's modules as MainApplication.initKoin loads them (core URL, connectivity
 * checker), for as long as the tests run without MainApplication.
 */
fun startInboxKoin() {
    if (GlobalContext.getOrNull() != null) return
    val app = RuntimeEnvironment.getApplication()
    val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    ApiEnvironment.init(object : PreferenceReader {
        override fun getPreference(key: String, value: String): String? = preferences.getString(key, value)
    }, object : StringsProvider {
        override fun getStringResource(keyResource: Int): String = ""
    }, 0)
    val coreUrl = "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
    val checker = ConnectivityChecker(
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
        app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    )
    stopKoin() // MainApplication has started the app's Koin
    startKoin {
        androidContext(app)
        modules(appModule, httpClientModule, cropModule, CoreModule.createModule(coreUrl, checker), InboxModule.getModule(), jsonStreamModule)
    }
}

/** Runs the main looper until the condition holds (calls reach the backend on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A user's tap: a second later than the last one, as the app's safe click listeners need. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
