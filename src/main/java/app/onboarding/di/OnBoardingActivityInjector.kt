/*
 * Declares the single call that hands an OnBoardingActivity to dependency injection.
 */
package app.onboarding.di

import net.wellavik.launcher.presentation.screens.onboarding.OnBoardingActivity

/**
 *
 * DI
 *
 */
interface OnBoardingActivityInjector {

    fun inject(activity: OnBoardingActivity)

}
