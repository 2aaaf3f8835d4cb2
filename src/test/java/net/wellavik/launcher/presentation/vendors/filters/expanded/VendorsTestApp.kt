package net.wellavik.launcher.presentation.vendors.filters.expanded

import android.app.Application
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import app.filters.viewmodel.VendorFiltersFragmentInjector
import app.screen.page.VendorFiltersFragment
import app.tracking.AnalyticsTracker
import app.tracking.deeplink.PtraficoTrackerImpl
import br.com.casamentos.launcher.R
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * What MainApplication does for the vendors screens, until it enters the build: ApiEnvironment on the default
 * preferences (pointed at the backend stand-in), the tracker (with its page listener) in Koin, and the vendors part's fragment injectors.
 */
class VendorsTestApp : Application(), HasSupportFragmentInjector {

    override fun onCreate() {
        super.onCreate()
        // the device id the request headers carry
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, value: String): String? =
                PreferenceManager.getDefaultSharedPreferences(this@VendorsTestApp).getString(key, value)
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = getString(keyResource)
        }, R.string.custom_scheme)
        if (GlobalContext.getOrNull() != null) stopKoin()
        val tracker = AnalyticsTracker().apply { init(this@VendorsTestApp, null); setListener(PtraficoTrackerImpl()) }
        startKoin { modules(module { single { tracker } }) }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = AndroidInjector {
        if (it is VendorFiltersFragment) VendorFiltersFragmentInjector().inject(it)
    }
}
