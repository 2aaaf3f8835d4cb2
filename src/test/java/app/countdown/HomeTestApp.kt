package app.countdown

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cookies.CookieHelper
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.countdown.di.HomeInjectors
import app.launcher.state.UserSession
import app.lib.api.main.di.MainServiceApiModule
import app.navigation.di.navigationModule
import app.net.http.HttpClient
import app.net.http.HttpHeader
import app.network2.ConnectivityChecker
import app.tracking.AnalyticsTracker
import app.web.config.ConnectionStateMonitor
import backend.Account
import backend.Backend
import br.com.casamentos.launcher.R
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import app.di4.module as httpClientModule
import app.di5.appModule

/**
 * What MainApplication does for the home tab, until it enters the build: ApiEnvironment on the default
 * preferences (pointed at the backend stand-in), the connection monitor, Koin with the HTTP client (and its
 * session cookie header), the navigator, the app events and MainServiceApiModule on the core URL, and the
 * home injectors as the application's fragment injector.
 */
class HomeTestApp : Application(), HasSupportFragmentInjector {

    override fun onCreate() {
        super.onCreate()
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, value: String): String? =
                PreferenceManager.getDefaultSharedPreferences(this@HomeTestApp).getString(key, value)
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = getString(keyResource)
        }, R.string.custom_scheme)
        AndroidThreeTen.init(this)
        android.provider.Settings.Secure.putString(contentResolver, android.provider.Settings.Secure.ANDROID_ID, "home-test-device")
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        ConnectionStateMonitor.setNetworkManagers(connectivity, telephony)
        val coreUrl = "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
        val tracker = AnalyticsTracker().apply { init(this@HomeTestApp, null) }
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            androidContext(this@HomeTestApp)
            modules(httpClientModule, appModule, navigationModule,
                module { single { tracker } bind AnalyticsTracker::class },
                MainServiceApiModule.getModule(coreUrl, ConnectivityChecker(connectivity, telephony)))
        }
        GlobalContext.get().get<HttpClient>().setInterceptors(listOf({
            val cookie = CookieHelper.transform(ApiEnvironment.getWebDomain())
            if (TextUtils.isEmpty(cookie)) null else HttpHeader("x-app-session-cookie", cookie)
        }))
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = AndroidInjector { HomeInjectors.inject(it) }

    companion object {
        /** Signs the account in as the app's login does: the session user the cookie header is built from. */
        fun signIn(account: Account) {
            UserSession.getInstance().user.apply {
                setIsLogged(true)
                setUc(account.uc)
                setUserId(account.id.toString())
                setUserType("user")
                setPhpSessionId(account.phpSessionId)
            }
        }

        fun signOut() {
            UserSession.getInstance().user = net.wellavik.launcher.commons.legacycode.api.models.User()
        }
    }
}

/** The activity the home tab lives in (MainActivity's SharedViewModel scope and fragment container). */
class HomeHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
