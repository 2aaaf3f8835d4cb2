package app.lib.launcher

import android.app.Application
import android.content.Context
import app.di2.ServiceLocator
import app.gallery.GalleryControllerFactory
import app.geolocation.LocationHelperFactory
import app.share.ApiClientProvider
import app.tracking.AnalyticsTracker
import app.util.url.AppDependencies
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import app.countdown.di.HomeInjectorsModule
import app.filters.viewmodel.FiltersInjectorsModule
import dagger.android.support.AndroidSupportInjectionModule
import n.a.h.d0.deeplink.IntentNavigator
import net.wellavik.launcher.MainApplication
import javax.inject.Singleton

/**
 * The application's Dagger component (kapt writes DaggerMainApplicationComponent): the AppComponent2 that every
 * activity component takes, and the fragment injector of MainApplication.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, MainApplicationModule::class, HomeInjectorsModule::class, FiltersInjectorsModule::class])
interface MainApplicationComponent : MainApplication.Companion.MainAppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun setContext(context: Context): Builder

        @BindsInstance
        fun setApplication(application: Application): Builder

        @BindsInstance
        fun setLauncher(launcher: MainApplication): Builder

        fun build(): MainApplicationComponent
    }
}

/**
 * The providers of ServiceLocator, and the two classes built on the IntentNavigator.
 */
@Module
class MainApplicationModule {
    @Provides
    fun provideEventTracker(): AnalyticsTracker = ServiceLocator.provideEventTracker()

    @Provides
    fun provideUserRepository(context: Context): AppDependencies = ServiceLocator.provideUserRepository(context)

    @Provides
    fun provideSessionRepository(context: Context): IntentNavigator = ServiceLocator.provideSessionRepository(context)

    @Provides
    fun provideNetworkModule(context: Context): ApiClientProvider = ServiceLocator.provideNetworkModule(context)

    /** One gallery for the app: the bridge's calls (items, a vendor's profile) are the slider's state. */
    @Provides
    @Singleton
    fun provideGalleryController(navigator: IntentNavigator) = GalleryControllerFactory.provideController { navigator }

    @Provides
    fun provideLocationHelper(navigator: IntentNavigator) = LocationHelperFactory.provideLocationHelper { navigator }
}
