/*
 * Builds a new ShakeManager on every call, tied to the MainApplication instance.
 */
package app.onboarding.di

import app.shake.ShakeManager
import net.wellavik.launcher.MainApplication

/**
 *
 * DI
 *
 */
class OnboardingRepositoryModule {

    fun provideRepository(): ShakeManager {
        return ShakeManager(MainApplication.getInstance())
    }

}
