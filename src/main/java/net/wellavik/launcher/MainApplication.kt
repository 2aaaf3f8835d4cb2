/*
 * Bootstraps the Android application process: it sets the locale, builds the Dagger component,
 * starts analytics, attribution and push SDKs, and starts Koin with modules built from the
 * configured API URLs. It then installs HTTP headers and a failure listener on the shared
 * HttpClient. onCreate runs initialize, whose order matters: Dagger injection fills analyticsUtils
 * before analytics starts, and ApiEnvironment is set up before the URLs are built. Koin must be
 * started before any `by inject()` property is read. The companion exposes the running instance
 * statically once initialize has assigned it.
 */
package net.wellavik.launcher

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.di.modules.CoreModule
import app.lib.api.main.di.MainServiceApiModule
import app.lib.api.tools.service.di.ToolsServiceApiModule
import app.di.vendorModule
import app.events.api.AppEvents
import app.di5.appModule
import app.events.model.ConsumableEvent
import app.lib.core.main.di.MainModule
import app.di4.module as httpClientModule
import app.net.http.CallListener
import app.net.http.HttpCallSummary
import app.net.http.HttpClient
import app.net.http.HttpHeader
import app.net.convert.Availability
import crop.module.cropModule
import app.data.api.DataServiceProvider
import app.cookies.CookieHelper
import app.lib.launcher.DaggerMainApplicationComponent
import app.lib.launcher.MainApplicationComponent
import app.di2.AppComponent2
import app.core.environment.ApiEnvironment
import app.core.environment.DeviceInfo
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.di3.AppModules
import app.launcher.state.UserSession
import analytics.DeviceTokenManager
import analytics.FeatureToggles
import analytics.PushFirebaseInitializer
import analytics.UserAgentHelper
import app.share.SessionTracker
import app.share.WebBridge
import app.tracking.AnalyticsTracker
import app.analytics.tracking.LegacyAnalyticsTracker
import app.lib.launcher.tracking.analytics.LoggingTree
import app.tracking.deeplink.PtraficoTracker
import app.api.exception.ApiErrorReporter
import app.navigation.di.navigationModule
import app.di6.jsonStreamModule
import app.di.core.createCoreModule
import app.init.module as initModule
import app.pusher.PusherManager
import app.pusher.event.MessageEvent
import app.json.stream.JsonStream
import app.init.initEmojiCompat
import app.lib.ui.common.emoji.EmojiModule
import app.ui.util.enableStrictMode
import app.ui.util.updateBaseContextLocale
import app.network2.ConnectivityChecker
import app.lib.ui.connection.state.di.ConnectionModule
import inbox.di.InboxModule
import vendorsearch.di.defaultModule as vendorSearchModule
import app.di.guest.module.GuestModule
import app.lib.ui.guests.list.di.GuestListModule
import app.web.config.BasicAuthHeader
import app.web.config.ConnectionStateMonitor
import app.web.config.NetworkMonitor
import app.web.config.OsVersion
import app.web.config.PartnerConfig
import app.lib.web.config.initDataDirectorySuffix
import br.com.casamentos.launcher.R
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.branch.referral.Branch
import javax.inject.Inject
import net.wellavik.launcher.commons.legacycode.api.DataService
import net.wellavik.launcher.commons.legacycode.api.models.User
import net.wellavik.planner.cpp.KaluesProvider
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.bind
import org.koin.dsl.module
import timber.log.Timber

/**
 * Application that also hands Dagger's fragment injector to support fragments.
 */
class MainApplication : Application(), HasSupportFragmentInjector {
    /**
     * Stays null until initComponent builds it, after which it is never replaced.
     */
    var component: MainApplicationComponent? = null
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var analyticsUtils: AnalyticsTracker

    /**
     * Resolved lazily from Koin, so it is only usable after initKoin has called startKoin; its
     * only reader, saveHttpCallSummary, runs from the listener registered after that.
     */
    private val dataStore: AppEvents by inject()

    /**
     * Provides the injector used for support fragments.
     * @return AndroidInjector<Fragment>
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    /**
     * Lazy Koin lookup, first read in initialize after initKoin.
     */
    private val eventTracker: PtraficoTracker by inject()

    /**
     * Computed again on every request, so a session cookie set after startup is still sent; when
     * the cookie is null or empty, TextUtils.isEmpty is true and no header is produced.
     */
    private object SessionCookieHeaderProvider : () -> HttpHeader? {
        override fun invoke(): HttpHeader? {
            val sessionCookie =
                CookieHelper.transform(ApiEnvironment.getWebDomain())
            if (!TextUtils.isEmpty(sessionCookie)) {
                return HttpHeader("x-app-session-cookie", sessionCookie)
            }
            return null
        }
    }

    private object ConnectionTypeHeaderProvider : () -> HttpHeader {
        /**
         * Re-reads the connection type per request, unlike the header of the same name in
         * setupHttpHeaders, which is captured once at startup.
         */
        override fun invoke(): HttpHeader {
            return HttpHeader("x-app-connection-type", NetworkMonitor.getUserAgentSuffix())
        }
    }

    private val httpCallManager: HttpClient by inject()

    /**
     * Despite its name this is the ApiErrorReporter that receives failed HTTP calls.
     */
    private val preferenceStore: ApiErrorReporter by inject()

    override fun attachBaseContext(base: Context) {
        // Both values come from string resources of the incoming context, and the wrapped context
        // is attached before onCreate, so every later getString sees this locale.
        val language = base.getString(R.string.locale_language)
        val country = base.getString(R.string.locale_country)
        super.attachBaseContext(updateBaseContextLocale(base, language, country))
    }

    /**
     * Only unsuccessful calls are handled: each is first posted as JSON to dataStore, then
     * reported with the current user's id, or an empty string when the user has none.
     */
    private fun registerHttpCallListener() {
        httpCallManager.setListener(object : CallListener {
            override fun onCallFinished(httpCallSummary: HttpCallSummary) {
                if (!httpCallSummary.isSuccessful) {
                    saveHttpCallSummary(httpCallSummary)

                    val userProvider = UserSession.getInstance()
                    val user: User = userProvider.user
                    preferenceStore.reportHttpError(
                        httpCallSummary,
                        user.getUserId() ?: ""
                    )
                }
            }
        })
    }

    /**
     * Headers are configured before the listener is attached; both act on the same lazily injected
     * HttpClient.
     */
    private fun initNetworking() {
        setupHttpHeaders()
        registerHttpCallListener()
    }

    /**
     * Conversion callbacks are all empty, so attribution results are not used here, and the
     * customer user id is the device's Settings.Secure ANDROID_ID.
     */
    fun initAppsFlyer() {
        val gcmProjectNumber =
            KaluesProvider.appsflyerGcmProjectNumber()
        val conversionListener: AppsFlyerConversionListener =
            object : AppsFlyerConversionListener {
                override fun onInstallConversionDataLoaded(map: Map<String, String>) {}
                override fun onInstallConversionFailure(s: String) {}
                override fun onAppOpenAttribution(map: Map<String, String>) {}
                override fun onAttributionFailure(s: String) {}
            }
        AppsFlyerLib.getInstance()
            .enableUninstallTracking(gcmProjectNumber)
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)
        AppsFlyerLib.getInstance().setCustomerUserId(
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
        AppsFlyerLib.getInstance().startTracking(this)
    }

    /**
     * These header values are read once at startup, so a later change of connection type is not
     * reflected in them.
     */
    private fun setupHttpHeaders() {
        val headers: MutableList<HttpHeader> = ArrayList(listOf<HttpHeader>(*arrayOf(
            HttpHeader("Authorization", BasicAuthHeader.buildBasicAuthHeader()),
            HttpHeader("Accept", "application/json"),
            HttpHeader("x-app-users-android", DeviceInfo.getAppVersion(this)),
            HttpHeader("x-app-users-android-version", OsVersion.getOsVersion()),
            HttpHeader("x-app-users-android-customer-user-id", DeviceInfo.getAndroidId(this)),
            HttpHeader(
                "x-app-connection-type",
                NetworkMonitor.getUserAgentSuffix()
            ),
            HttpHeader("x-app-partner-key", PartnerConfig.partnerKey)
        )))
        // Request logging on the client is switched off.
        httpCallManager.isLoggingEnabled = false

        for (header in headers) {
            httpCallManager.addHeader(header)
        }

        // Dynamic headers are rebuilt on each call, in the list's order: session cookie, user
        // agent, then connection type.
        httpCallManager.setInterceptors(
            listOf<() -> HttpHeader?>(
                SessionCookieHeaderProvider,
                {
                    // The user is looked up on every call, so a login or logout changes the user
                    // agent without rebuilding the client.
                    val userProvider = UserSession.getInstance()
                    val user: User = userProvider.user
                    val userAgent = UserAgentHelper.buildUserAgent(
                        this, user.getUserAgent(),
                        NetworkMonitor
                    )
                    // A null or empty user agent yields null, so no header is produced.
                    if (!TextUtils.isEmpty(userAgent)) {
                        HttpHeader("x-app-user-agent", userAgent)
                    } else {
                        null
                    }
                },
                ConnectionTypeHeaderProvider
            )
        )
    }

    private fun initKoin(
        context: Context,
        analyticsUtils: AnalyticsTracker,
        coreUrl: String,
        toolsUrl: String,
        connectivityManager: ConnectivityManager,
        telephonyManager: TelephonyManager,
        pusherClient: PusherManager
    ) {
        // One checker instance is shared by every API module built below.
        val connectivityChecker: Availability =
            ConnectivityChecker(connectivityManager, telephonyManager)
        startKoin {
            // Koin 2's INFO logging times the module loading with a kotlin.time API that this Kotlin's
            // standard library no longer has, so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(context)

            modules(AppModules)
            // Exposes the injected analytics tracker to Koin
            modules(
                module {
                    // The same tracker object Dagger injected is registered, so both containers
                    // hold one instance.
                    single { analyticsUtils } bind AnalyticsTracker::class
                    // The native screens' tracking runs in its tracking web view (TrackInWebUseCase).
                    single<app.analytics.tracking.AnalyticsTracker> { LegacyAnalyticsTracker(analyticsUtils) }
                }
            )
            modules(appModule)
            modules(httpClientModule)
            modules(navigationModule)
            modules(MainModule.getModule())
            modules(initModule)
            modules(EmojiModule.getModule())
            modules(cropModule)
            modules(ConnectionModule.getModule())
            // Core modules get coreUrl, tools modules get toolsUrl, and vendorModule and
            // createCoreModule get both.
            modules(
                listOf(
                    CoreModule.createModule(coreUrl, connectivityChecker),
                    ToolsServiceApiModule.getModule(toolsUrl, connectivityChecker),
                    MainServiceApiModule.getModule(coreUrl, connectivityChecker),
                    createCoreModule(
                        coreUrl,
                        toolsUrl,
                        connectivityChecker
                    ),
                    vendorModule(coreUrl, toolsUrl, connectivityChecker)
                )
            )
            modules(vendorSearchModule)
            // GuestModule's result is applied to this module's definition scope, registering its
            // bindings here.
            modules(module { GuestModule(toolsUrl, connectivityChecker)(this) })
            modules(InboxModule.getModule())
            modules(jsonStreamModule)
            modules(GuestListModule.getModule())
        }

        // The raw data of each event on the signed-in user's Pusher channel goes to the realtime
        // JSON stream, which the conversation screen follows.
        val user = UserSession.getInstance().user
        // Comparing with true treats a null isLogged as not logged in, so Pusher is not started
        // for guests.
        if (user.isLogged == true) {
            // Read from the global Koin context, which exists only because startKoin ran above.
            val jsonStream: JsonStream = GlobalContext.get().get()
            pusherClient.start(context, ApiEnvironment.getWebBaseUrl())
            pusherClient.connect()
            // Events that are not MessageEvent are dropped; stream errors are only logged with
            // Timber.
            pusherClient.subscribeSigned(user.userId)
                .subscribe({ (it as? MessageEvent)?.let { event -> jsonStream.postJson(event.body) } }, { Timber.e(it) })
        }
    }

    private fun plantLogger() {
        // Logs written through Timber before this call are not handled by this tree.
        Timber.plant(LoggingTree())
    }

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    /**
     * initComponent must run first, because analyticsUtils is a lateinit filled by Dagger
     * injection and is used a few lines later.
     */
    private fun initialize() {
        initComponent()
        initDataDirectorySuffix(this)
        // Publishes this instance through the companion before the SDK setup below runs.
        context = this
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, defaultValue: String): String? {
                // Preferences are opened on each lookup, so values written later are visible.
                val prefs = PreferenceManager.getDefaultSharedPreferences(this@MainApplication)
                return prefs.getString(key, defaultValue)
            }
        }, object : StringsProvider {
            override fun getStringResource(id: Int): String {
                return getString(id)
            }
        }, R.string.custom_scheme)
        // Initialize Analytics
        analyticsUtils.init(this, WebBridge(null))

        // Initialize Feature Flags
        FeatureToggles.setSharedPreferences(
            PreferenceManager.getDefaultSharedPreferences(
                this
            )
        )
        enableStrictMode()
        plantLogger()

        // Do EmojiCompat setup.
        initEmojiCompat(baseContext)

        //Do pusher firebase notifications setup
        PushFirebaseInitializer.initialize(this)

        // SessionTracker receives every activity lifecycle event from here on.
        registerActivityLifecycleCallbacks(SessionTracker())

        //Enable AppsFlyer
        initAppsFlyer()

        // Creates the provider's singleton so getInstance on the next line has something to
        // return.
        DataServiceProvider.getOrCreate(this)
        // Set the data service for the device token manager
        val dataService: DataService = DataServiceProvider.getInstance().dataService
        DeviceTokenManager.init(
            dataService,
            "8.13.5"
        )
        Branch.enableLogging()

        Branch.getAutoInstance(this)

        AndroidThreeTen.init(this)

        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val telephonyManager =
            this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The managers are handed to ConnectionStateMonitor here and also passed to initKoin below
        // to build the shared connectivity checker.
        ConnectionStateMonitor.setNetworkManagers(connectivityManager, telephonyManager)

        // Base URL, slash, version, slash: a core URL "C" with home version "V" gives "C/V/", and
        // the tools URL is built the same way.
        val coreUrl = "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
        val toolsUrl = "${ApiEnvironment.getToolsUrl()}/${ApiEnvironment.getChecklistVersion()}/"
        val pusherClient = PusherManager.getInstance()
        initKoin(
            this,
            analyticsUtils,
            coreUrl,
            toolsUrl,
            connectivityManager,
            telephonyManager,
            pusherClient
        )

        // Reading eventTracker resolves it from Koin, so this line must stay after initKoin.
        analyticsUtils.setListener(eventTracker)

        // Runs last because it reads httpCallManager and preferenceStore from Koin.
        initNetworking()
    }

    /**
     * Any exception from serializing or posting is swallowed, so the failure report made
     * afterwards in the listener still runs.
     */
    private fun saveHttpCallSummary(httpCallSummary: HttpCallSummary) {
        try {
            // A new Gson instance is created for each failed call.
            val json = Gson().toJson(httpCallSummary)
            // The JSON is wrapped in a ConsumableEvent and posted to whatever observeUserEmail
            // returns.
            dataStore.observeUserEmail()
                .postValue(ConsumableEvent(json))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Idempotent: a second call returns early and neither rebuilds the component nor injects
     * again.
     */
    private fun initComponent() {
        if (component != null) {
            return
        }
        val builder = DaggerMainApplicationComponent.builder()
        builder.setApplication(this)
        builder.setContext(this)
        builder.setLauncher(this)
        component = builder.build()
        (component as MainApplicationComponent).inject(this)
    }

    companion object {
        @JvmStatic
        lateinit var context: MainApplication
            private set

        /**
         * instance, getInstance and getAppContext all return the same context value.
         */
        val instance: MainApplication
            @JvmName("instance") get() = context

        @JvmStatic
        fun getInstance(): MainApplication = context

        @JvmStatic
        fun getAppContext(): MainApplication = context

        /**
         * What components built on the application's component (MessagesComponent) depend on.
         */
        interface MainAppComponent : AppComponent2
    }
}
