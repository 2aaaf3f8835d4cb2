/*
 * Builds an empty Koin module that declares no definitions.
 */
package app.lib.core.main.di

import org.koin.core.module.Module
import org.koin.dsl.module

object MainModule {
    fun getModule(): Module = module {
    }
}
