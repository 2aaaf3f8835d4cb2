package app.checklist

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import app.analytics.tracking.AnalyticsTracker
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import android.text.TextUtils
import app.cookies.CookieHelper
import app.net.http.HttpClient
import app.net.http.HttpHeader
import org.koin.core.context.GlobalContext
import app.core.versions.prefs.StringsProvider
import app.di.core.createCoreModule
import app.di.guest.module.GuestModule
import app.di.vendorModule
import app.navigation.di.navigationModule
import app.di5.appModule
import app.network2.ConnectivityChecker
import com.google.gson.JsonElement
import net.wellavik.libraries.base.classes.ViewState
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.di4.module as httpClientModule
import vendorsearch.di.defaultModule as vendorSearchModule

/**
 * Starts Koin with the modules MainApplication loads for the checklist (AppEvents, the HTTP client, the
 * task module, the vendor modules, the tab navigator and the guest module's preferences), pointed at the backend stand-in as MainApplication
 * points it. The web tracker is a recorder: its tracking web view is not in the build.
 */
object ChecklistApp {
    val tracked = mutableListOf<String>()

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
            modules(appModule, httpClientModule, navigationModule, vendorSearchModule,
                createCoreModule(coreUrl, toolsUrl, connectivity), vendorModule(coreUrl, toolsUrl, connectivity),
                module { GuestModule(toolsUrl, connectivity)(this) },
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
        // the session cookie header, as MainApplication's HTTP client sends it once signed in
        GlobalContext.get().get<HttpClient>().setInterceptors(listOf({
            val cookie = CookieHelper.transform(ApiEnvironment.getWebDomain())
            if (TextUtils.isEmpty(cookie)) null else HttpHeader("x-app-session-cookie", cookie)
        }))
        return app
    }

    /** Runs the main looper until [state] holds a value that [done] accepts (the calls go to the backend). */
    fun <T : Any> await(state: LiveData<T>, done: (T) -> Boolean = { true }): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.takeIf(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no state accepted; last: ${state.value}")
    }

    /** Runs the main looper until [done] holds. */
    fun eventually(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("never happened")
    }

    fun content(state: ViewState): Any? = (state as? ViewState.Content<*>)?.value
}
