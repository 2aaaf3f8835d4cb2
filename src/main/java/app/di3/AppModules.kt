/*
 * A Koin module that registers five singletons, each bound to the type named after it, so any
 * resolution of that type returns one shared instance. AnalyticsTracker, ContextHolder and the
 * context service get their dependency from the same container through get().
 */
package app.di3

import analytics.ContextServiceFactory
import n.a.h.d0.deeplink.AnalyticsTracker
import app.api.exception.ApiErrorReporter
import app.share.ContextHolder
import app.share.ServiceInterface
import app.share.ServiceMarker
import app.tracking.deeplink.PtraficoTracker
import app.tracking.deeplink.PtraficoTrackerImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val AppModules = module {

    single {
        AnalyticsTracker(
            get()
        )
    } bind AnalyticsTracker::class

    single { ApiErrorReporter() } bind ApiErrorReporter::class
    single { PtraficoTrackerImpl() } bind PtraficoTracker::class
    single { ContextHolder(get()) } bind ServiceMarker::class
    single { ContextServiceFactory.provideContextService { get() } } bind ServiceInterface::class
}
