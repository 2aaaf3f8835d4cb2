/*
 * Declares a dependency component that injects into MainApplication and exposes six getters, each
 * handing out one dependency type. Its nested Builder takes a Context, an Application and the
 * MainApplication through setters that each return the Builder for chaining. build() then produces
 * the component.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.gallery.GalleryController
import app.geolocation.LocationHelper
import n.a.h.d0.deeplink.IntentNavigator
import app.share.ApiClientProvider
import app.tracking.AnalyticsTracker
import app.util.url.AppDependencies
import net.wellavik.launcher.MainApplication

interface AppComponent2 {

    fun inject(launcher: MainApplication)

    fun getSessionCache(): AnalyticsTracker

    fun getPushConfig(): GalleryController

    fun getApiClient(): LocationHelper

    fun getAppSettings(): ApiClientProvider

    fun getDeviceLocator(): IntentNavigator

    fun getPreferenceStore(): AppDependencies

    interface Builder {
        fun setContext(context: Context): Builder
        fun setApplication(application: Application): Builder
        fun setLauncher(launcher: MainApplication): Builder
        fun build(): AppComponent2
    }
}
