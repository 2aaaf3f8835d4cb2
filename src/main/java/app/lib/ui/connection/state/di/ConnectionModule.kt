/*
 * Builds a Koin module that registers nothing when loaded.
 */
package app.lib.ui.connection.state.di

import org.koin.core.module.Module
import org.koin.dsl.module

object ConnectionModule {
    fun getModule(): Module = module {
    }
}
