package app.rsvp

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.di.guest.module.GuestModule
import app.di4.module as httpClientModule
import app.di5.appModule
import app.lib.ui.guests.list.di.GuestListModule
import app.network2.ConnectivityChecker
import app.analytics.tracking.AnalyticsTracker
import app.di.core.createCoreModule
import com.google.gson.JsonElement
import backend.Backend
import backend.routes.GuestListRoutes
import crop.module.cropModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The pages and events the app tracks, in order. */
val tracked = ArrayList<String>()

/**
 * Koin with the guest list's modules as MainApplication.initKoin loads them (tools URL, connectivity
 * checker); the web tracker is a recorder, as its tracking web view is not in the build.
 */
fun startRsvpKoin() {
    if (GlobalContext.getOrNull() != null) return
    tracked.clear()
    val app = RuntimeEnvironment.getApplication()
    val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    ApiEnvironment.init(object : PreferenceReader {
        override fun getPreference(key: String, value: String): String? = preferences.getString(key, value)
    }, object : StringsProvider {
        override fun getStringResource(keyResource: Int): String = ""
    }, 0)
    val coreUrl = "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
    val toolsUrl = "${ApiEnvironment.getToolsUrl()}/${ApiEnvironment.getChecklistVersion()}/"
    val checker = ConnectivityChecker(
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
        app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    )
    val tracker = object : AnalyticsTracker {
        override fun track(info: JsonElement) {
            tracked += info.toString()
        }

        override fun trackEvent(category: String, action: String, label: String, value: Int, hitCount: Int) {
            tracked += "$category/$action/$label"
        }
    }
    stopKoin() // MainApplication has started the app's Koin
    startKoin {
        androidContext(app)
        modules(appModule, httpClientModule, cropModule, createCoreModule(coreUrl, toolsUrl, checker), module { single<AnalyticsTracker> { tracker } },
            module { GuestModule(toolsUrl, checker)(this) }, GuestListModule.getModule())
    }
}

/** The device's guest list on the server, with a guest added per name (an e-mail where given). */
fun guestBook(vararg guests: Pair<String, String?>): GuestListRoutes.GuestBook {
    val book = Backend.users.device("").part { GuestListRoutes.GuestBook() }
    guests.forEach { (name, email) ->
        val guest = GuestListRoutes.Guest(book.id(), name.substringBefore(' '), name.substringAfter(' ', ""), email)
        book.guests += guest
        book.events.first().seats[guest.id] = GuestListRoutes.Seat()
    }
    return book
}
