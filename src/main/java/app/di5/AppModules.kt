package app.di5

import app.events.api.AppEvents
import app.settings.SettingsRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

// Registers SettingsRepository as a single instance that can also be resolved as AppEvents.
public val appModule: Module = module {
    // The lambda takes no injected arguments, so this binding depends on no other definitions.
    single { SettingsRepository() } bind AppEvents::class
}
