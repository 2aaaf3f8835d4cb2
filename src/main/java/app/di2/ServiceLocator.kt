/*
 * Supplies dependencies through static factory methods. The tracker, repository, navigator and API
 * client provider are constructed anew on every call, so callers share no instance.
 * provideAnalytics hands back ConciergeChatManager itself as the ChatStatusListener.
 */
package app.di2

import android.content.Context
import app.chat.status.ChatStatusListener
import n.a.h.d0.deeplink.IntentNavigator
import app.share.ApiClientProvider
import app.tracking.AnalyticsTracker
import app.util.url.AppDependencies
import chat.concierge.timers.ConciergeChatManager

class ServiceLocator {
    companion object {
        @JvmStatic
        fun provideEventTracker(): AnalyticsTracker {
            return AnalyticsTracker()
        }

        @JvmStatic
        fun provideUserRepository(context: Context): AppDependencies {
            return AppDependencies(context)
        }

        @JvmStatic
        fun provideAnalytics(): ChatStatusListener {
            return ConciergeChatManager
        }

        @JvmStatic
        fun provideSessionRepository(context: Context): IntentNavigator {
            return IntentNavigator(context)
        }

        @JvmStatic
        fun provideNetworkModule(context: Context): ApiClientProvider {
            return ApiClientProvider(context)
        }
    }
}
