package guestlist

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import app.analytics.tracking.AnalyticsTracker
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.di.core.createCoreModule
import app.di.guest.module.GuestModule
import app.di5.appModule
import app.lib.ui.guests.list.di.GuestListModule
import app.network2.ConnectivityChecker
import backend.Backend
import backend.routes.GuestListRoutes
import com.google.gson.JsonElement
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.di4.module as httpClientModule

/**
 * Koin with the modules MainApplication loads for the guest list tab (the HTTP client, the core
 * module, the guest module and the guest list screens' module), pointed at the backend stand-in as
 * MainApplication points it; the web tracker records what it is given.
 */
object GuestListApp {
    val tracked = mutableListOf<String>()

    /** The test device's guest list on the backend. */
    val book: GuestListRoutes.GuestBook get() = Backend.users.device("").part { GuestListRoutes.GuestBook() }

    fun start(): Context {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, value: String): String? = preferences.getString(key, value)
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = ""
        }, 0)
        val coreUrl = "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
        val toolsUrl = "${ApiEnvironment.getToolsUrl()}/${ApiEnvironment.getChecklistVersion()}/"
        val connectivity = ConnectivityChecker(
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        )
        tracked.clear()
        stopKoin() // MainApplication has started the app's Koin
        startKoin {
            androidContext(app)
            modules(appModule, httpClientModule, createCoreModule(coreUrl, toolsUrl, connectivity),
                module { GuestModule(toolsUrl, connectivity)(this) }, GuestListModule.getModule(),
                module {
                    single<AnalyticsTracker> {
                        object : AnalyticsTracker {
                            override fun track(info: JsonElement) {
                                tracked += info.toString()
                            }

                            override fun trackEvent(category: String, action: String, label: String, value: Int, hitCount: Int) {
                                tracked += "$category/$action/$label"
                            }
                        }
                    }
                })
        }
        return app
    }

    /** A view model or presenter as the screens get it from Koin. */
    inline fun <reified T : Any> get(vararg parameters: Any?): T = GlobalContext.get().get { parametersOf(*parameters) }

    /** Runs the main looper until [state] holds a value that [done] accepts (the calls go to the backend). */
    fun <T : Any> await(state: LiveData<T>, done: (T) -> Boolean = { true }): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no state accepted; last: ${state.value}")
    }

    /** Runs the main looper until [done] holds. */
    fun until(done: () -> Boolean) {
        await(androidx.lifecycle.MutableLiveData(Unit)) { done() }
    }
}
