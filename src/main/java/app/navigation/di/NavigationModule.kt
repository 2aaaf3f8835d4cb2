/*
 * Registers one shared NavigatorImpl as the Navigator, starting on tab 0 with no fragment manager
 * and no tabs.
 */
package app.navigation.di

import app.navigation.impl.Navigator
import app.navigation.impl.NavigatorImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val navigationModule = module {
    single { NavigatorImpl(0, null, 0, ArrayList(), false) } bind Navigator::class
}
